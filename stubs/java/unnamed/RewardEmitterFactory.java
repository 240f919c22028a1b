// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class RewardEmitterFactory implements InstanceProvider{
public RewardEmitterFactory(InstanceProvider a){}
public Object get(){return null;}
}
