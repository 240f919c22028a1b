// Stand-in for a support-library view animator listener (library fragment support; not the real library).
package unnamed;
public interface ViewAnimationListener {
void onAnimationStart(android.view.View v);
void onAnimationEnd(android.view.View v);
}
