// Stand-in for a Play services flag (library fragment support; not the real SDK).
package unnamed;
public class rc3<T> {
public T a() { return null; }
public static rc3<String> g(Object f, String n) { return null; }
}
