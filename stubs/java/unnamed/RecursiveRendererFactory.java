// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class RecursiveRendererFactory implements ValueProvider{
public RecursiveRendererFactory(ValueProvider a,ValueProvider b,ValueProvider c,ValueProvider d){}
public Object get(){return null;}
}
