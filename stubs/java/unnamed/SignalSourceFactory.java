// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SignalSourceFactory implements InstanceProvider{public SignalSourceFactory(InstanceProvider a){}public Object get(){return null;}}
