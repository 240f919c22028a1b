// Stand-in for a dependency-injection factory (library fragment support; not the real SDK).
package unnamed;
public interface BindingFactory {
Object get();
}
