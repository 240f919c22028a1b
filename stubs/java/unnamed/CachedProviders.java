// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
public class CachedProviders{
public static ValueProvider cached(ValueProvider p){return p;}
public static LazyValue lazy(ValueProvider p){return null;}
}
