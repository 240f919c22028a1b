// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SessionObserverFactory implements InstanceProvider{
public SessionObserverFactory(InstanceProvider a){}
public Object get(){return null;}
}
