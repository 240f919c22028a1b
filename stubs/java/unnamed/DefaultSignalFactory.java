// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class DefaultSignalFactory implements ValueProvider{
public static final DefaultSignalFactory INSTANCE=new DefaultSignalFactory();
public Object get(){return null;}
}
