// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class StorageFactorySignalFactory implements ValueProvider{
public StorageFactorySignalFactory(ValueProvider a){}
public Object get(){return null;}
}
