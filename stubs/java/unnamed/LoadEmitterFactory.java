// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class LoadEmitterFactory implements InstanceProvider{
public LoadEmitterFactory(InstanceProvider a){}
public Object get(){return null;}
}
