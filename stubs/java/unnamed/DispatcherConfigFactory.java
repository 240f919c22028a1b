// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class DispatcherConfigFactory implements ValueProvider{
public static DispatcherConfigFactory create(ValueProvider a,ValueProvider b,ValueProvider c,ValueProvider d,ValueProvider e,ValueProvider f){return null;}
public Object get(){return null;}
}
