// Stand-in for a Play services connection failure task (library fragment support; not the real SDK).
package unnamed;
public class px {
public px(vx s, lx c, ConnectionOutcome r) {}
}
