// Stand-in for a protobuf message (library fragment support; not the real SDK).
package unnamed;
public class me3 {
public Object g(int i, Object a, Object b) { return null; }
public static class a {
public me3 b_6;
public void i() {}
public me3 j() { return null; }
}
}
