// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class BridgeDispatcherFactory implements InstanceProvider{public BridgeDispatcherFactory(InstanceProvider a){}public Object get(){return null;}}
