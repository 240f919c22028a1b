// Stand-in for a support-library view property animator (library fragment support; not the real library).
package unnamed;
public class ViewAnimation {
public java.lang.ref.WeakReference<android.view.View> viewRef;
public void cancel() {}
public void setStartDelay(long d) {}
public void setListener(ViewAnimationListener l) {}
}
