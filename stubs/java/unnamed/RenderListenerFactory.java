// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class RenderListenerFactory implements ValueProvider{
public RenderListenerFactory(InstanceProvider a){}
public Object get(){return null;}
public RenderListenerFactory(InstanceProvider a,InstanceProvider b){}
}
