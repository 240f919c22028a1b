// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class TimeoutListenerFactory implements InstanceProvider{public TimeoutListenerFactory(GestureModule a,InstanceProvider b){}public Object get(){return null;}}
