// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
public class CachedProvider{
public static InstanceProvider of(InstanceProvider p){return p;}
}
