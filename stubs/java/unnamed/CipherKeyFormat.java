// Stand-in for a Tink cipher key format proto (library fragment support; not the real library).
package unnamed;
public class CipherKeyFormat extends LiteMessage {
public static CipherKeyFormat defaultInstance;
public int keySize;
public CipherParams params;
}
