// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class DefaultStringFactory implements ValueProvider{
public static final DefaultStringFactory INSTANCE=new DefaultStringFactory();
public Object get(){return null;}
}
