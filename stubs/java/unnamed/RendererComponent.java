// Stand-in for an ad SDK injection component (library fragment support; not the real SDK).
package unnamed;
public abstract class RendererComponent{
public abstract RequestComponent createSubcomponent(RequestModule a,AdRequestModule b);
public abstract AdLoader<Ad> createLoader();
}
