/*
 * Wraps a primitive group into a NoOpKey reported under CipherPrimitive. NoOpKey's constructor
 * does not keep the group it is given, so the wrapped object carries no key material.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public class EmptyKeyManagerFactory implements PrimitiveWrapping {
    static {
        Logger.getLogger(EmptyKeyManagerFactory.class.getName());
    }

    public static final class NoOpKey implements CipherPrimitive {
        public NoOpKey(PrimitiveGroup<CipherPrimitive> group) {
        }
    }

    @Override
    public final Object wrap(PrimitiveGroup group) throws GeneralSecurityException {
        // Each call builds a new NoOpKey.
        return new NoOpKey(group);
    }

    @Override
    public final Class<CipherPrimitive> getPrimitiveClass() {
        return CipherPrimitive.class;
    }
}
