// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class RendererSourceFactory implements ValueProvider{
public RendererSourceFactory(ValueProvider a){}
public Object get(){return null;}
}
