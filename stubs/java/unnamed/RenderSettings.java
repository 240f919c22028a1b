// Stand-in for ad SDK render settings (library fragment support; not the real SDK).
package unnamed;
public class RenderSettings {
public final Object lock = new Object();
public int mode;
public void ensureLoaded() {}
}
