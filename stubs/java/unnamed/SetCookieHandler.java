// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
public class SetCookieHandler{
public SetCookieHandler(Context a){}
}
