// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClockStringFactory implements ValueProvider{
public ClockStringFactory(ClockModule a){}
public Object get(){return null;}
}
