// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class CookieStoreFactory implements ValueProvider{
public CookieStoreFactory(IdentityModule a,ValueProvider b){}
public static CookieStore provide(Identity i){return null;}
public Object get(){return null;}
}
