// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClockServiceDefaultsFactory implements ValueProvider{
public static final ClockServiceDefaultsFactory INSTANCE=new ClockServiceDefaultsFactory();
public Object get(){return null;}
}
