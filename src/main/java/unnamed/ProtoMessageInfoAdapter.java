/*
 * Exposes a message's default instance together with schema info built from a layout string and an
 * object table. Bits in the schema flags decide the syntax and the MessageSet format.
 */
package unnamed;

public final class ProtoMessageInfoAdapter implements MessageInfoSource {
    public final ProtoLiteMessage defaultInstance;
    public final MessageSchemaInfo info;

    @Override
    public final boolean isMessageSetWireFormat() {
        // A flags value with bit 2 set marks MessageSet wire format.
        return (info.flags & 2) == 2;
    }

    public ProtoMessageInfoAdapter(ProtoLiteMessage defaultInstance, String layout, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = new MessageSchemaInfo(defaultInstance.getClass(), layout, objects);
    }

    @Override
    public final ProtoLiteMessage getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final int getSyntax() {
        // Bit 1 set gives 1, otherwise 2; e.g. flags 3 gives syntax 1 and also MessageSet true.
        return (info.flags & 1) == 1 ? 1 : 2;
    }
}
