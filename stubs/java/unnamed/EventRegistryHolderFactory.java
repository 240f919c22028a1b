// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventRegistryHolderFactory implements ValueProvider{
public EventRegistryHolderFactory(ValueProvider a){}
public Object get(){return null;}
}
