// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class WrapperSetSignalFactory implements ValueProvider{
public WrapperSetSignalFactory(ValueProvider a,ValueProvider b,ValueProvider c){}
public Object get(){return null;}
}
