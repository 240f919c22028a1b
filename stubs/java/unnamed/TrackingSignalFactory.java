// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class TrackingSignalFactory implements ValueProvider{
public TrackingSignalFactory(ValueProvider a){}
public Object get(){return null;}
}
