// Stand-in for a Play services client connection status (library fragment support; not the real SDK).
package unnamed;
public class nx implements zz.c {
public boolean a_4;
}
