// Stand-in for an SDK string helper (library fragment support; not the real SDK).
package unnamed;
public class StringHelper {
public static String concat(String s, int i) { return null; }
}
