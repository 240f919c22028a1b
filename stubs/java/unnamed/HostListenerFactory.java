// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class HostListenerFactory implements InstanceProvider{
public HostListenerFactory(InstanceProvider a){}
public Object get(){return null;}
}
