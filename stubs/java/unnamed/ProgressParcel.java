// Stand-in for a parcelable progress value (library fragment support; not the real SDK).
package unnamed;
public class ProgressParcel {
public ProgressParcel(int a, int b, int c) {}
}
