// Stand-in for Play services preconditions (library fragment support; not the real SDK).
package unnamed;
public class g0 {
public static void F(Object o, String m) {}
}
