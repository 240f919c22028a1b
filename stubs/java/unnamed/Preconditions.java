// Stand-in for Play services preconditions (library fragment support; not the real SDK).
package unnamed;
public class Preconditions {
/**
 * Never throws here, unlike Play services, which throws on null.
 */
public static void checkNotNull(Object o, String m) {}
}
