// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventPositionListenersFactory implements ValueProvider{
public EventPositionListenersFactory(EventModule a){}
public Object get(){return null;}
}
