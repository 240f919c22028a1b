// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class BridgeSetSignalFactory implements ValueProvider{
public BridgeSetSignalFactory(ValueProvider a,ValueProvider b,ValueProvider c){}
public Object get(){return null;}
}
