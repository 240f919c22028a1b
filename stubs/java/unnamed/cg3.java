// Stand-in for the protobuf schema registry (library fragment support; not the real SDK).
package unnamed;
public class cg3 {
public static cg3 a;
public cg3 b(Object m) { return this; }
public boolean f(Object m) { return false; }
}
