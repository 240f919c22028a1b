// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClientOpenListenerFactory implements ValueProvider{
public ClientOpenListenerFactory(ListenerModule a,ValueProvider b){}
public Object get(){return null;}
}
