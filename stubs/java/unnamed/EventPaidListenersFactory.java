// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventPaidListenersFactory implements ValueProvider{
public EventPaidListenersFactory(EventModule a){}
public Object get(){return null;}
}
