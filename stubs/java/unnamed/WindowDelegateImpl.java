// Stand-in for an AppCompat delegate implementation (library fragment support; not the real library).
package unnamed;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
public class WindowDelegateImpl extends WindowDelegate {
public WindowDelegateImpl(android.content.Context c, android.view.Window w, androidx.appcompat.app.AppCompatCallback cb, Object host) {}
public void addContentView(View v, ViewGroup.LayoutParams p) {}
public void destroy() {}
public boolean requestFeature(int id) { return false; }
public void saveInstanceState(Bundle b) {}
/**
 * Ignores the view, unlike AppCompatDelegate, which installs it as window content.
 */
public void setContentView(View v) {}
public void setContentView(View v, ViewGroup.LayoutParams p) {}
public void setThemeResource(int id) {}
public void setTitle(CharSequence t) {}
public void start() {}
public void stop() {}
}
