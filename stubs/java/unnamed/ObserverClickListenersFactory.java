// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ObserverClickListenersFactory implements InstanceProvider{
public ObserverClickListenersFactory(ViewModule a,InstanceProvider b){}
public Object get(){return null;}
}
