// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SessionRegistryFactory implements ValueProvider{
public SessionRegistryFactory(EventModule a,ValueProvider b){}
public Object get(){return null;}
}
