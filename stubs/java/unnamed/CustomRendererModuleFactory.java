// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class CustomRendererModuleFactory implements ValueProvider{
public CustomRendererModuleFactory(CustomRendererModule a){}
public Object get(){return null;}
}
