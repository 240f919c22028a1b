// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventMetadataListenersFactory implements ValueProvider{
public EventMetadataListenersFactory(EventModule a){}
public Object get(){return null;}
}
