// Stand-in for a protobuf-lite message type (library fragment support; not the real library).
package unnamed;
public class ProtoLiteMessage {}
