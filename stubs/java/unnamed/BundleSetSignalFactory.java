// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class BundleSetSignalFactory implements ValueProvider{
public BundleSetSignalFactory(ValueProvider a){}
public Object get(){return null;}
}
