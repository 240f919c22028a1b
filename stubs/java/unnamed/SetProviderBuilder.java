// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
import java.util.*;
public class SetProviderBuilder{
public List<InstanceProvider> individualProviders=new ArrayList<>();
public List<InstanceProvider> collectionProviders=new ArrayList<>();
/**
 * Ignores the added providers, unlike Dagger's SetFactory, whose set holds their values.
 */
public SetProvider build(){return new SetProvider();}
}
