// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class IdentityFactory implements ValueProvider{
public IdentityFactory(IdentityModule a,ValueProvider b,ValueProvider c){}
public Object get(){return null;}
}
