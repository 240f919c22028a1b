// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SdkListenerFactory implements InstanceProvider{public SdkListenerFactory(DataModule a,InstanceProvider b){}public Object get(){return null;}}
