// Stand-in for SDK common helpers (library fragment support; not the real SDK).
package unnamed;
import android.os.Parcel;
public class CommonUtils {
public static int validateHeader(Parcel p) { return 0; }
public static int readInt(Parcel p, int h) { return 0; }
public static void skipField(Parcel p, int h) {}
public static void ensureAtEnd(Parcel p, int e) {}
public static void logWarning(String m, Throwable t) {}
public static void beforeFinish() {}
}
