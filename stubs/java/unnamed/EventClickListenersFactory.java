// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventClickListenersFactory implements ValueProvider{
public EventClickListenersFactory(EventModule a){}
public Object get(){return null;}
}
