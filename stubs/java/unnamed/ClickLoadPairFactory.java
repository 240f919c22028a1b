// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClickLoadPairFactory implements InstanceProvider{
public ClickLoadPairFactory(LoadModule a,InstanceProvider b){}
public Object get(){return null;}
}
