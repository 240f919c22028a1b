// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ConfigHolderFactory implements ValueProvider{
public static final ConfigHolderFactory INSTANCE=new ConfigHolderFactory();
public Object get(){return null;}
}
