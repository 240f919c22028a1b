// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ResourceHolderFactory implements ValueProvider{
public ResourceHolderFactory(ClockModule a){}
public Object get(){return null;}
}
