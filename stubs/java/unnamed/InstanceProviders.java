// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
public class InstanceProviders{
public static <T> ValueProvider<T> of(T t){return null;}
public static <T> ValueProvider<T> ofNullable(T t){return null;}
}
