// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
public class ProviderMap{
public static ProviderMapBuilder builder(int n){return new ProviderMapBuilder();}
}
