// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SignalsModuleFactory implements InstanceProvider{public SignalsModuleFactory(NetworkModule a){}public static Signals provide(NetworkModule m){return null;}public Object get(){return null;}}
