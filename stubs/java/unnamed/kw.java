// Stand-in for a Play services API wrapper (library fragment support; not the real SDK).
package unnamed;
import android.os.Looper;
public class kw<O> {
public Looper looper;
public Object a_7;
public void c(int i, sw<?, ?> call) {}
}
