// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class UserStateFactory implements InstanceProvider{public UserStateFactory(InstanceProvider a){}public Object get(){return null;}}
