// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventModuleFactory implements ValueProvider{
public EventModuleFactory(EventModule a){}
public Object get(){return null;}
}
