// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class CookieCheckFactory implements ValueProvider{
public CookieCheckFactory(ValueProvider a){}
public Object get(){return null;}
}
