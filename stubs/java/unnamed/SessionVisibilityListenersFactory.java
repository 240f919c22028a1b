// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SessionVisibilityListenersFactory implements InstanceProvider{
public SessionVisibilityListenersFactory(InstanceProvider a){}
public Object get(){return null;}
}
