// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class StringResourceFactory implements ValueProvider{
public StringResourceFactory(EventModule a,ValueProvider b){}
public Object get(){return null;}
}
