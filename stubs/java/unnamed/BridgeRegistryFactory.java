// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class BridgeRegistryFactory implements InstanceProvider{public BridgeRegistryFactory(InstanceProvider a){}public Object get(){return null;}}
