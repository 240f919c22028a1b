// Stand-in for an ad SDK rect change event (library fragment support; not the real SDK).
package unnamed;
import android.graphics.Rect;
public class RectChangeEvent {
public Rect rect;
}
