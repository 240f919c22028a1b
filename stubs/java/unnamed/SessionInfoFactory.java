// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SessionInfoFactory implements InstanceProvider{public SessionInfoFactory(NetworkModule a){}public static SessionInfo provide(NetworkModule m){return null;}public Object get(){return null;}}
