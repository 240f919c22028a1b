// Stand-in for a default resource loader (library fragment support; not the real library).
package unnamed;
public class DefaultResourceLoader implements ResourceLoader {
public Resource load(String name, boolean reload) { return null; }
}
