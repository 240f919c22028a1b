// Stand-in for a Clearcut rule parser holder (library fragment support; not the real SDK).
package unnamed;
public class si3 {
public static Object a;
}
