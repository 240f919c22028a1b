// Stand-in for a protobuf-lite lazy string list interface (library fragment support; not the real library).
package unnamed;
public interface LazyStringCollection {
java.util.List unmodifiableView();
}
