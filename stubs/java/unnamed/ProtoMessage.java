// Stand-in for the protobuf-lite message interface (library fragment support; not the real library).
package unnamed;
public interface ProtoMessage {}
