// Stand-in for a Play services availability checker (library fragment support; not the real SDK).
package unnamed;
public class i00 {
public i00(Object a) {}
public int a(Object c, Api.Client f) { return 0; }
}
