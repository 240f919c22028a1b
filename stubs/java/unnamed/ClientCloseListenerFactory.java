// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClientCloseListenerFactory implements ValueProvider{
public ClientCloseListenerFactory(ListenerModule a,ValueProvider b){}
public Object get(){return null;}
}
