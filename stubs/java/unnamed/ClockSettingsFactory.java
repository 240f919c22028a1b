// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClockSettingsFactory implements ValueProvider{
public ClockSettingsFactory(ClockModule a){}
public Object get(){return null;}
}
