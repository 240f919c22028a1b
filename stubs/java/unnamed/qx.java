// Stand-in for a Play services unavailable client task (library fragment support; not the real SDK).
package unnamed;
public class qx {
public qx(lx c, zz.c s) {}
}
