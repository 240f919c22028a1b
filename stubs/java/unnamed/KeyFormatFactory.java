// Stand-in for a Tink key format factory base (library fragment support; not the real library).
package unnamed;
public abstract class KeyFormatFactory {
public KeyFormatFactory(Class cls) {}
public abstract void validateKeyFormat(ProtoMessage key) throws java.security.GeneralSecurityException;
public abstract Object createKey(ProtoMessage format) throws java.security.GeneralSecurityException;
public abstract ProtoMessage parseKey(ProtoBytes b) throws ProtoParseException;
}
