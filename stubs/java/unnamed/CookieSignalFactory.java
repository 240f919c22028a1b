// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class CookieSignalFactory implements ValueProvider{
public CookieSignalFactory(ValueProvider a,ValueProvider b){}
public Object get(){return null;}
}
