// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class PackageNameFactory implements InstanceProvider{public PackageNameFactory(NetworkModule a){}public static String provide(NetworkModule m){return null;}public Object get(){return null;}}
