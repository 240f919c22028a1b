// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class AdapterRegistryFactory implements ValueProvider{
public AdapterRegistryFactory(ValueProvider a){}
public Object get(){return null;}
}
