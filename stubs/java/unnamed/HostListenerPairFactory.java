// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class HostListenerPairFactory implements InstanceProvider{
public HostListenerPairFactory(ListenerModule a,InstanceProvider b){}
public Object get(){return null;}
}
