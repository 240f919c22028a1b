// Stand-in for an ad SDK named service (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
public class NamedService {
public NamedService(Context c, String n) {}
}
