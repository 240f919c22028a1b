// Stand-in for an ad SDK view owner (library fragment support; not the real SDK).
package unnamed;
import android.view.View;
public class kv0 {
public void r(View v, bm0 c, int i) {}
}
