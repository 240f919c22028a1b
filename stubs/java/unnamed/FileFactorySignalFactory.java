// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class FileFactorySignalFactory implements ValueProvider{
public FileFactorySignalFactory(ValueProvider a){}
public Object get(){return null;}
}
