// Stand-in for Tink cipher params proto (library fragment support; not the real library).
package unnamed;
public class CipherParams extends LiteMessage {
public static CipherParams defaultInstance;
public int ivSize;
}
