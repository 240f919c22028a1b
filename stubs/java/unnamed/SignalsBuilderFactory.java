// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SignalsBuilderFactory implements ValueProvider{
public SignalsBuilderFactory(ValueProvider a,ValueProvider b,ValueProvider c){}
public Object get(){return null;}
}
