/*
 * Builds two lookup tables that turn enum ordinals into dense case numbers for switch statements.
 * fieldTypeCases covers ProtoFieldType, numbered 1 to 18 from DOUBLE to ENUM in the order listed.
 * javaTypeCases covers ProtoJavaType, numbered 1 to 9 from INT to MESSAGE. Both are filled once in
 * the static initializer, and any constant not listed keeps 0.
 */
package unnamed;

public final class ProtoSwitchMaps {
    /**
     * Sized by values().length so every ProtoFieldType ordinal has a slot; e.g.
     * fieldTypeCases[BOOL.ordinal()] is 8.
     */
    public static final int[] fieldTypeCases = new int[ProtoFieldType.values().length];
    /**
     * Declared without an initializer and assigned once in the static block, after fieldTypeCases
     * is filled.
     */
    public static final int[] javaTypeCases;

    static {
        // Each entry sits in its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the remaining entries are still filled.
        try {
            fieldTypeCases[ProtoFieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypeCases[ProtoFieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Allocated inside the static block because the field is a blank final; it is sized from
        // ProtoJavaType.values() so every ordinal has a slot.
        javaTypeCases = new int[ProtoJavaType.values().length];
        try {
            // Numbers restart at 1 for this table, so a case value only has meaning within one
            // table: 1 is DOUBLE in fieldTypeCases but INT here.
            javaTypeCases[ProtoJavaType.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            javaTypeCases[ProtoJavaType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            javaTypeCases[ProtoJavaType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            javaTypeCases[ProtoJavaType.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            javaTypeCases[ProtoJavaType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            javaTypeCases[ProtoJavaType.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            javaTypeCases[ProtoJavaType.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            javaTypeCases[ProtoJavaType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            javaTypeCases[ProtoJavaType.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
