// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ThirdPartyRendererFactory<T> implements ValueProvider{
public ThirdPartyRendererFactory(ValueProvider a,ValueProvider b,ValueProvider c,ValueProvider d){}
public Object get(){return null;}
}
