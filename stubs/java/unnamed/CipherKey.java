// Stand-in for a Tink cipher key proto (library fragment support; not the real library).
package unnamed;
public class CipherKey extends LiteMessage {
public static CipherKey defaultInstance;
public ProtoBytes keyValue;
public int version;
public static void setParams(CipherKey k, CipherParams p) {}
public static class Builder extends LiteMessage.Builder {}
}
