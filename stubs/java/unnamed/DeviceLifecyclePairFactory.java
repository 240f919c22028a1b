// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class DeviceLifecyclePairFactory implements InstanceProvider{
public DeviceLifecyclePairFactory(ViewModule a,InstanceProvider b,InstanceProvider c,InstanceProvider d,InstanceProvider e){}
public Object get(){return null;}
}
