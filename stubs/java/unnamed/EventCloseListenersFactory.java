// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventCloseListenersFactory implements ValueProvider{
public EventCloseListenersFactory(EventModule a){}
public Object get(){return null;}
}
