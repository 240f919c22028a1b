// Stand-in for the default clock (library fragment support; not the real SDK).
package unnamed;
public class o10 {
public static m10 a;
}
