// Stand-in for an ad SDK set type: only its builder factory is used (library fragment support; not the real SDK).
package unnamed;
public class CompactSet<E> {
public static CompactSetBuilder builderWithExpectedSize(int n){return new CompactSetBuilder();}
}
