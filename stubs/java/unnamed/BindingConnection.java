// Stand-in for a service binding connection (library fragment support; not the real SDK).
package unnamed;
public class BindingConnection {
public int state;
public void fail(int c, String m) {}
}
