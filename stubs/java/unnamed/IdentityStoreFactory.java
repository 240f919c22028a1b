// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class IdentityStoreFactory implements ValueProvider{
public static final IdentityStoreFactory INSTANCE=new IdentityStoreFactory();
public Object get(){return null;}
}
