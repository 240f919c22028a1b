// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class FirstPartyRendererFactory implements ValueProvider{
public FirstPartyRendererFactory(ValueProvider a,ValueProvider b,ValueProvider c,ValueProvider d,ValueProvider e,ValueProvider f){}
public Object get(){return null;}
}
