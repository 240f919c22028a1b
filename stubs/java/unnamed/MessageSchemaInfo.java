// Stand-in for protobuf-lite raw message schema info (library fragment support; not the real library).
package unnamed;
public class MessageSchemaInfo {
public int flags;
public MessageSchemaInfo(Class<?> cls, String layout, Object[] objects) {}
}
