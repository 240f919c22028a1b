// Stand-in for a Tink secure random bytes helper (library fragment support; not the real library).
package unnamed;
public final class SecureBytes {
/**
 * Returns null here, unlike Tink's random helper, which gives n random bytes.
 */
public static byte[] random(int n) { return null; }
}
