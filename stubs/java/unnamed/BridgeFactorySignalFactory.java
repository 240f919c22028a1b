// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class BridgeFactorySignalFactory implements ValueProvider{
public BridgeFactorySignalFactory(ValueProvider a){}
public Object get(){return null;}
}
