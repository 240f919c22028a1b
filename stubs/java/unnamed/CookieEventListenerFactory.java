// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class CookieEventListenerFactory implements ValueProvider{
public CookieEventListenerFactory(CookieModule a,ValueProvider b){}
public Object get(){return null;}
}
