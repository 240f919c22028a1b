// Stand-in for SDK future helpers (library fragment support; not the real SDK).
package unnamed;
public class FutureUtils {
public static PendingResult immediate(Object o) { return null; }
}
