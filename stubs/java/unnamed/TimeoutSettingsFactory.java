// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class TimeoutSettingsFactory implements InstanceProvider{public TimeoutSettingsFactory(InstanceProvider a){}public Object get(){return null;}}
