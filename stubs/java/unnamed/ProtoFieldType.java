// Stand-in for the protobuf-lite field type enum (library fragment support; not the real library).
package unnamed;
public enum ProtoFieldType { DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, GROUP, MESSAGE, STRING, BYTES, UINT32, SFIXED32, SFIXED64, SINT32, SINT64, ENUM }
