// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventAppEventListenersFactory implements ValueProvider{
public EventAppEventListenersFactory(EventModule a){}
public Object get(){return null;}
}
