// Stand-in for a Play services pending result (library fragment support; not the real SDK).
package unnamed;
import com.google.android.gms.common.api.Status;
public class bx {
public bx(Object o) {}
public void e(Status s) {}
}
