// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class HeaderDefaultsFactory implements ValueProvider{
public static final HeaderDefaultsFactory INSTANCE=new HeaderDefaultsFactory();
public Object get(){return null;}
}
