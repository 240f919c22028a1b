// Stand-in for a protobuf-lite byte string (library fragment support; not the real library).
package unnamed;
public class ProtoBytes {
/**
 * Returns null here; protobuf returns a copy and checks bounds.
 */
public static ProtoBytes copyFrom(byte[] b, int off, int len) { return null; }
}
