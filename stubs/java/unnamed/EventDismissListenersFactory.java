// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventDismissListenersFactory implements ValueProvider{
public EventDismissListenersFactory(EventModule a){}
public Object get(){return null;}
}
