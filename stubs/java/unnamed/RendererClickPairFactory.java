// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class RendererClickPairFactory implements InstanceProvider{
public RendererClickPairFactory(ViewModule a,InstanceProvider b,InstanceProvider c){}
public Object get(){return null;}
}
