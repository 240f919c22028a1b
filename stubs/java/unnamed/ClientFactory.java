// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClientFactory implements ValueProvider{
public ClientFactory(ValueProvider a,ValueProvider b){}
public Object get(){return null;}
}
