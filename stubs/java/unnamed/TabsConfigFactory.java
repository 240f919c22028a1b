// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class TabsConfigFactory implements ValueProvider{
public TabsConfigFactory(CustomRendererModule a){}
public Object get(){return null;}
}
