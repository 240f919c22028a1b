// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClockContextFactory implements ValueProvider{
public ClockContextFactory(ClockModule a,ValueProvider b){}
public Object get(){return null;}
}
