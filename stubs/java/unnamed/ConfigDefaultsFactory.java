// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ConfigDefaultsFactory implements ValueProvider{
public static final ConfigDefaultsFactory INSTANCE=new ConfigDefaultsFactory();
public Object get(){return null;}
}
