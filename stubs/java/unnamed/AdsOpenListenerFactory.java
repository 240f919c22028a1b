// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class AdsOpenListenerFactory implements ValueProvider{
public AdsOpenListenerFactory(ValueProvider a,ValueProvider b){}
public Object get(){return null;}
}
