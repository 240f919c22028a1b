// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class DefaultViewHandleFactory implements InstanceProvider{public DefaultViewHandleFactory(InstanceProvider a,InstanceProvider b,InstanceProvider c,InstanceProvider d,InstanceProvider e,InstanceProvider f,InstanceProvider g,InstanceProvider h,InstanceProvider i,InstanceProvider j){}public Object get(){return null;}}
