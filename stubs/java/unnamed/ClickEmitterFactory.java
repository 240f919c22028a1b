// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClickEmitterFactory implements InstanceProvider{
public ClickEmitterFactory(InstanceProvider a){}
public Object get(){return null;}
}
