// Stand-in for a protobuf-lite message info interface (library fragment support; not the real library).
package unnamed;
public interface MessageInfoSource {
boolean isMessageSetWireFormat();
ProtoLiteMessage getDefaultInstance();
int getSyntax();
}
