// Stand-in for a support-library array set (library fragment support; not the real library).
package unnamed;
public class CompactSet<E> {
public CompactSet(int capacity) {}
public java.util.Iterator<E> iterator() { return null; }
public static CompactSetBuilder builderWithExpectedSize(int n){return new CompactSetBuilder();}
}
