// Stand-in for the Clearcut logger API client (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
public class bg3 extends kw<Object> implements qv {
public bg3(Context c) {}
}
