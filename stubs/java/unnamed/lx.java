// Stand-in for a Play services API client implementation (library fragment support; not the real SDK).
package unnamed;
public class lx {
public Object a_14;
public Object a_17;
public dy a_10;
public boolean b;
public pv3 a_4;
}
