// Stand-in for a protobuf-lite lazy string array list (library fragment support; not the real library).
package unnamed;
public class LazyStringArray extends java.util.ArrayList<Object> {
public LazyStringArray(int capacity) {}
}
