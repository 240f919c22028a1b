// Stand-in for SDK utility helpers (library fragment support; not the real SDK).
package unnamed;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
public class Utils {
/**
 * Reads nothing and returns 0; SafeParcelReader reads the header int.
 */
public static int readHeader(Parcel p) { return 0; }
public static void skipField(Parcel p, int h) {}
public static int readInt(Parcel p, int h) { return 0; }
public static Bundle readBundle(Parcel p, int h) { return null; }
public static <T> T[] readTypedArray(Parcel p, int h, Parcelable.Creator<T> c) { return null; }
public static String[] readStringArray(Parcel p, int h) { return null; }
public static void checkEnd(Parcel p, int e) {}
public static void checkNotNull(Object o, String m) {}
}
