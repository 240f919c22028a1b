// Stand-in for a Play services API client base (library fragment support; not the real SDK).
package unnamed;
import android.os.Looper;
public class hx {
public hx(String m) {}
public <A extends Api.b, T extends sw<? extends Result, A>> T enqueue(T call) { return call; }
public Looper getLooper() { return null; }
}
