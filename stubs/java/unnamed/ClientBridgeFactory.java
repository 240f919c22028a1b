// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClientBridgeFactory implements InstanceProvider{public ClientBridgeFactory(InstanceProvider a){}public Object get(){return null;}}
