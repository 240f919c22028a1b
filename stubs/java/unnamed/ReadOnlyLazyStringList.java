// Stand-in for a protobuf-lite unmodifiable lazy string list (library fragment support; not the real library).
package unnamed;
public interface ReadOnlyLazyStringList extends java.util.List {}
