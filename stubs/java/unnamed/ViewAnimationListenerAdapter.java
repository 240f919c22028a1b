// Stand-in for a support-library view animator listener adapter (library fragment support; not the real library).
package unnamed;
public class ViewAnimationListenerAdapter implements ViewAnimationListener {
public void onAnimationStart(android.view.View v) {}
public void onAnimationEnd(android.view.View v) {}
}
