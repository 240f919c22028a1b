// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EmptyListenerSourceFactory implements ValueProvider{
public static final EmptyListenerSourceFactory INSTANCE=new EmptyListenerSourceFactory();
public Object get(){return null;}
}
