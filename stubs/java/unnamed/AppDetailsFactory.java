// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class AppDetailsFactory implements InstanceProvider{public AppDetailsFactory(InstanceProvider a,InstanceProvider b){}public Object get(){return null;}}
