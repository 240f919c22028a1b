// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class LoadCoordinatorFactory implements InstanceProvider{
public static LoadCoordinatorFactory create(InstanceProvider a,InstanceProvider b,InstanceProvider c,InstanceProvider d,InstanceProvider e,InstanceProvider f,InstanceProvider g,InstanceProvider h,InstanceProvider i,InstanceProvider j,InstanceProvider k,InstanceProvider l,InstanceProvider m){return null;}
public Object get(){return null;}
}
