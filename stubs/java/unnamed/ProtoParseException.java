// Stand-in for a protobuf-lite parse exception (library fragment support; not the real library).
package unnamed;
public class ProtoParseException extends java.io.IOException {}
