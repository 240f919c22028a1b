// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class CloseRegistryFactory implements ValueProvider{
public CloseRegistryFactory(ValueProvider a){}
public Object get(){return null;}
}
