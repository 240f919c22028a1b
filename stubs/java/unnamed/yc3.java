// Stand-in for a Play services proto flag (library fragment support; not the real SDK).
package unnamed;
public class yc3 extends rc3<Object> {
public yc3(Object f, String n, ei3 d, Object p) {}
}
