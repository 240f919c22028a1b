// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
import java.util.*;
public class ProviderMapBuilder{
public Map<Object,ValueProvider> entries=new HashMap<>();
public ValueProvider build(){return null;}
}
