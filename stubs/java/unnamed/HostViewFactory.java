// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class HostViewFactory implements InstanceProvider{
public HostViewFactory(ViewModule a){}
public Object get(){return null;}
}
