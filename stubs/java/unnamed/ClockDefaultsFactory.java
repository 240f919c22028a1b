// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClockDefaultsFactory implements ValueProvider{
public static final ClockDefaultsFactory INSTANCE=new ClockDefaultsFactory();
public Object get(){return null;}
}
