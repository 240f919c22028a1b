// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventVideoListenersFactory implements ValueProvider{
public EventVideoListenersFactory(EventModule a){}
public Object get(){return null;}
}
