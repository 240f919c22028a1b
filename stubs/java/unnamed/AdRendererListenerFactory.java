// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class AdRendererListenerFactory implements ValueProvider{
public AdRendererListenerFactory(AdRendererModule a,ValueProvider b){}
public Object get(){return null;}
}
