// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class IdentitySupplierFactory implements ValueProvider{
public IdentitySupplierFactory(ValueProvider a){}
public Object get(){return null;}
}
