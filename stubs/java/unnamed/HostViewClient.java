// Stand-in for an ad SDK web view client (library fragment support; not the real SDK).
package unnamed;
public class HostViewClient {
public void updatePosition(int x, int y, boolean b) {}
}
