// Stand-in for a Clearcut device state helper (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
public class nc3 {
public static boolean a(Context c) { return false; }
}
