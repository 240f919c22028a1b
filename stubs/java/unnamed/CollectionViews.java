// Stand-in for support-library map collection views (library fragment support; not the real library).
package unnamed;
public class CollectionViews {
public static abstract class IndexIterator implements java.util.Iterator {}
}
