// Stand-in for an ad SDK rect listener (library fragment support; not the real SDK).
package unnamed;
public interface RectChangeListener {
void onRectChanged(RectChangeEvent args);
}
