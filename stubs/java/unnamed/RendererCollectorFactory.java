// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class RendererCollectorFactory implements ValueProvider{
public static final RendererCollectorFactory INSTANCE=new RendererCollectorFactory();
public Object get(){return null;}
}
