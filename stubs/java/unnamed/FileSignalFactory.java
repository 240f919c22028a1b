// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class FileSignalFactory implements ValueProvider{
public FileSignalFactory(ValueProvider a,ValueProvider b){}
public Object get(){return null;}
}
