// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class TrackerFactory implements InstanceProvider{public TrackerFactory(InstanceProvider a,InstanceProvider b,InstanceProvider c,InstanceProvider d){}public Object get(){return null;}}
