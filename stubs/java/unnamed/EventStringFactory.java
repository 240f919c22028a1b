// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventStringFactory implements ValueProvider{
public EventStringFactory(ValueProvider a,ValueProvider b,ValueProvider c){}
public Object get(){return null;}
}
