// Stand-in for protobuf-lite Unsafe field access (library fragment support; not the real library).
package unnamed;
public final class UnsafeAccess {
/**
 * Returns null here, where real Unsafe access reads the field.
 */
public static Object getObject(Object o, long offset) { return null; }
public static void putObject(Object o, long offset, Object v) {}
}
