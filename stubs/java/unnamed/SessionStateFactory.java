// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SessionStateFactory implements InstanceProvider{
public SessionStateFactory(InstanceProvider a){}
public Object get(){return null;}
}
