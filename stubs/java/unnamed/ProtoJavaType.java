// Stand-in for the protobuf-lite Java type enum (library fragment support; not the real library).
package unnamed;
public enum ProtoJavaType { INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE }
