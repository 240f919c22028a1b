// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClientStringFactory implements ValueProvider{
public ClientStringFactory(ClockModule a,ValueProvider b){}
public Object get(){return null;}
}
