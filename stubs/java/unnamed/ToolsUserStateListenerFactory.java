// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ToolsUserStateListenerFactory implements InstanceProvider{public ToolsUserStateListenerFactory(InstanceProvider a,InstanceProvider b){}public Object get(){return null;}}
