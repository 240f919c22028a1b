/*
 * Validates cipher key formats and creates random cipher keys from them. validateKeyFormat checks
 * the key size through KeySizeCheck and requires an IV size from 12 to 16. createKey copies the
 * format's params into a new CipherKey, fills it with random bytes of the format's key size, sets
 * version 0 and builds it. parseKey reads a format from bytes, starting from the format's default
 * instance.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class IvSizeValidatingKeyFactory extends KeyFormatFactory {
    public final CipherKeyManager keyFormat;

    public IvSizeValidatingKeyFactory(CipherKeyManager keyFormat, Class cls) {
        super(cls);
        this.keyFormat = keyFormat;
    }

    @Override
    public final void validateKeyFormat(ProtoMessage key) throws GeneralSecurityException {
        CipherKeyFormat isrKeyFormat = (CipherKeyFormat) key;
        KeySizeCheck.validate(isrKeyFormat.keySize);
        CipherParams params = isrKeyFormat.params;
        // A format with no params falls back to the default params, and the IV size of those
        // defaults is what gets checked.
        if (params == null) {
            params = CipherParams.defaultInstance;
        }
        int isrIvSize = params.ivSize;
        // The range is inclusive: 12 and 16 pass, while 11 and 17 throw.
        if (isrIvSize < 12 || isrIvSize > 16) {
            throw new GeneralSecurityException("invalid IV size");
        }
    }

    @Override
    public final Object createKey(ProtoMessage format) throws GeneralSecurityException {
        CipherKeyFormat isrKeyFormat = (CipherKeyFormat) format;
        LiteMessage.Builder builder = (CipherKey.Builder) CipherKey.defaultInstance.createBuilder();
        CipherParams params = isrKeyFormat.params;
        if (params == null) {
            params = CipherParams.defaultInstance;
        }
        // A built instance is copied before it is changed again
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        CipherKey.setParams((CipherKey) builder.instance, params);
        // Key length in bytes equals the format's keySize; e.g. 32 gives 32 random bytes, copied
        // into a ProtoBytes.
        byte[] keyBytes = SecureBytes.random(isrKeyFormat.keySize);
        ProtoBytes keyValue = ProtoBytes.copyFrom(keyBytes, 0, keyBytes.length);
        // Repeated before each write so that every change lands on an unbuilt copy, not on a
        // shared built instance.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((CipherKey) builder.instance).keyValue = keyValue;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((CipherKey) builder.instance).version = 0;
        return (CipherKey) builder.build();
    }

    @Override
    public final ProtoMessage parseKey(ProtoBytes byteString) throws ProtoParseException {
        // Malformed input surfaces as ProtoParseException rather than a GeneralSecurityException.
        return (CipherKeyFormat) LiteMessage.parseFrom(CipherKeyFormat.defaultInstance, byteString);
    }
}
