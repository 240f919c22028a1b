// Stand-in for a Tink cipher key manager (library fragment support; not the real library).
package unnamed;
public class CipherKeyManager {}
