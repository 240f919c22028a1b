// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class AdsEventListenerFactory implements ValueProvider{
public AdsEventListenerFactory(ValueProvider a,ValueProvider b){}
public Object get(){return null;}
}
