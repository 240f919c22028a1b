// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
public class Providers{public static InstanceProvider cached(InstanceProvider p){return p;}public static LazyValue lazy(InstanceProvider p){return null;}}
