// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ContextHolderFactory implements InstanceProvider{public ContextHolderFactory(InstanceProvider a){}public Object get(){return null;}}
