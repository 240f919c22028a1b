// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ViewportSignalFactory implements ValueProvider{
public ViewportSignalFactory(ValueProvider a,ValueProvider b){}
public Object get(){return null;}
}
