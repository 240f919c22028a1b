// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventShowListenersFactory implements ValueProvider{
public EventShowListenersFactory(EventModule a){}
public Object get(){return null;}
}
