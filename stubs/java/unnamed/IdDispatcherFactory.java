// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class IdDispatcherFactory implements InstanceProvider{public IdDispatcherFactory(InstanceProvider a){}public Object get(){return null;}}
