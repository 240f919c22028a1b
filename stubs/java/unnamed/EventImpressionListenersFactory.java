// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventImpressionListenersFactory implements ValueProvider{
public EventImpressionListenersFactory(EventModule a){}
public Object get(){return null;}
}
