// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class DispatcherDefaultsFactory implements ValueProvider{
public static final DispatcherDefaultsFactory INSTANCE=new DispatcherDefaultsFactory();
public Object get(){return null;}
}
