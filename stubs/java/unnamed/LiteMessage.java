// Stand-in for a protobuf-lite generated message base (library fragment support; not the real library).
package unnamed;
public class LiteMessage implements ProtoMessage {
public static class MethodKind {
/**
 * Seven null entries here, unlike protobuf's seven enum constants.
 */
public static MethodKind[] allKinds() { return new MethodKind[7]; }
}
public static class Builder {
public boolean isBuilt;
public Object instance;
public void copyOnWrite() {}
public Object build() { return null; }
}
public Builder createBuilder() { return null; }
public static Object parseFrom(LiteMessage m, ProtoBytes b) throws ProtoParseException { return null; }
}
