// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ContentRendererFactory implements InstanceProvider{
public ContentRendererFactory(InstanceProvider a,InstanceProvider b,InstanceProvider c,InstanceProvider d,InstanceProvider e){}
public Object get(){return null;}
}
