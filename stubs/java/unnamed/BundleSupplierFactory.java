// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class BundleSupplierFactory implements ValueProvider{
public BundleSupplierFactory(ValueProvider a){}
public Object get(){return null;}
}
