// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventRewardListenersFactory implements ValueProvider{
public EventRewardListenersFactory(EventModule a){}
public Object get(){return null;}
}
