// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SignalCollectorMapFactory implements ValueProvider{
public SignalCollectorMapFactory(ValueProvider a,ValueProvider b){}
public Object get(){return null;}
}
