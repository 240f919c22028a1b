// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ImpressionEmitterFactory implements InstanceProvider{
public ImpressionEmitterFactory(InstanceProvider a){}
public Object get(){return null;}
}
