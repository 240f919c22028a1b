// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ContentViewFactory implements InstanceProvider{
public ContentViewFactory(ViewModule a){}
public Object get(){return null;}
}
