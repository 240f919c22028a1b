// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventLoadListenersFactory implements ValueProvider{
public EventLoadListenersFactory(EventModule a){}
public Object get(){return null;}
}
