// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class PackageDetailsFactory implements InstanceProvider{public static PackageDetailsFactory create(InstanceProvider a,InstanceProvider b,InstanceProvider c,InstanceProvider d,InstanceProvider e,InstanceProvider f){return null;}public Object get(){return null;}}
