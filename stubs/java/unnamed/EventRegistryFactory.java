// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventRegistryFactory implements ValueProvider{
public EventRegistryFactory(ValueProvider a){}
public Object get(){return null;}
}
