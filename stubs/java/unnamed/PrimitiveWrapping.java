// Stand-in for a Tink primitive wrapper interface (library fragment support; not the real library).
package unnamed;
public interface PrimitiveWrapping {
Object wrap(PrimitiveGroup group) throws java.security.GeneralSecurityException;
Class<?> getPrimitiveClass();
}
