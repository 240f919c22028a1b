// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class VisibilityEmitterFactory implements InstanceProvider{
public VisibilityEmitterFactory(InstanceProvider a){}
public Object get(){return null;}
}
