// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
public class ProviderSet{
public static ProviderSetBuilder builder(int a,int b){return new ProviderSetBuilder();}
}
