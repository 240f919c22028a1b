// Stand-in for a Tink key size validator (library fragment support; not the real library).
package unnamed;
public final class KeySizeCheck {
/**
 * Accepts any size here; Tink throws on unsupported sizes.
 */
public static void validate(int size) throws java.security.GeneralSecurityException {}
}
