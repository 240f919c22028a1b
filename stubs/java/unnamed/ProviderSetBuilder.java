// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
import java.util.*;
public class ProviderSetBuilder{
public List<ValueProvider> singles=new ArrayList<>();
public List<ValueProvider> collections=new ArrayList<>();
public ValueProvider build(){return null;}
public List<InstanceProvider> individualProviders=new ArrayList<>();
public List<InstanceProvider> collectionProviders=new ArrayList<>();
}
