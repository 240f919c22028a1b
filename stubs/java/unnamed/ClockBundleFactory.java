// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClockBundleFactory implements ValueProvider{
public ClockBundleFactory(ClockModule a){}
public Object get(){return null;}
}
