// Stand-in for a Play services connection result (library fragment support; not the real SDK).
package unnamed;
import android.app.PendingIntent;
public class ConnectionOutcome {
public ConnectionOutcome(int code, PendingIntent p) {}
}
