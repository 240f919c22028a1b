// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class LifecycleEmitterFactory implements InstanceProvider{
public LifecycleEmitterFactory(InstanceProvider a){}
public Object get(){return null;}
}
