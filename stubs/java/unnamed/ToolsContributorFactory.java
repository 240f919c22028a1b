// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ToolsContributorFactory implements InstanceProvider{public ToolsContributorFactory(InstanceProvider a,InstanceProvider b){}public Object get(){return null;}}
