// Stand-in for a Play services sign-in client (library fragment support; not the real SDK).
package unnamed;
public class pv3 {
public void connect() {}
}
