// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventAdManagerListenersFactory implements ValueProvider{
public EventAdManagerListenersFactory(EventModule a){}
public Object get(){return null;}
}
