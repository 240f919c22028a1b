// Stand-in for a Play services client dispatcher (library fragment support; not the real SDK).
package unnamed;
import android.os.Handler;
public class dy {
public Handler handler;
}
