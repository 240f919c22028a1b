// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class RendererFactoryMapFactory<T> implements ValueProvider{
public RendererFactoryMapFactory(ValueProvider a){}
public Object get(){return null;}
}
