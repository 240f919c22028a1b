// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ContainerViewFactory implements InstanceProvider{
public ContainerViewFactory(ViewModule a){}
public Object get(){return null;}
}
