// Stand-in for a Play services connect step (library fragment support; not the real SDK).
package unnamed;
public class vx {
public vx(lx c, Object o) {}
public void a() {}
}
