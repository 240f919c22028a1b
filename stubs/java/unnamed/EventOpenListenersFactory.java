// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventOpenListenersFactory implements ValueProvider{
public EventOpenListenersFactory(EventModule a){}
public Object get(){return null;}
}
