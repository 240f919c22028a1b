// Stand-in for a Play services API client base (library fragment support; not the real SDK).
package unnamed;
import android.os.Looper;
public class hx {
public hx(String m) {}
public <A extends hw.b, T extends sw<? extends nw, A>> T d(T call) { return call; }
public Looper f() { return null; }
}
