/*
 * Builds two lookup tables, indexed by enum ordinal, that give each ProtoFieldType and
 * ProtoJavaType constant a fixed case number from 1 up. The static block fills both once at class
 * load. Slots that are never written stay 0, which matches no case number. Each write sits in its
 * own try, so a constant absent at run time leaves only its slot at 0 instead of failing class
 * initialization.
 */
package unnamed;

public final class SwitchMapHolder {
	/**
	 * Sized from values(), giving one slot per field type; the slot at STRING's ordinal, for
	 * instance, holds 11.
	 */
	public static final int[] FIELD_TYPE_MAP = new int[ProtoFieldType.values().length];
	public static final int[] JAVA_TYPE_MAP;

	static {
		try {
			// Case numbers follow the order of these writes rather than the enum's declaration
			// order; DOUBLE gets 1.
			FIELD_TYPE_MAP[ProtoFieldType.DOUBLE.ordinal()] = 1;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.FLOAT.ordinal()] = 2;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.INT64.ordinal()] = 3;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.UINT64.ordinal()] = 4;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.INT32.ordinal()] = 5;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.FIXED64.ordinal()] = 6;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.FIXED32.ordinal()] = 7;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.BOOL.ordinal()] = 8;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.GROUP.ordinal()] = 9;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.MESSAGE.ordinal()] = 10;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.STRING.ordinal()] = 11;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.BYTES.ordinal()] = 12;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.UINT32.ordinal()] = 13;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.SFIXED32.ordinal()] = 14;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.SFIXED64.ordinal()] = 15;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.SINT32.ordinal()] = 16;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.SINT64.ordinal()] = 17;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			FIELD_TYPE_MAP[ProtoFieldType.ENUM.ordinal()] = 18;
		} catch (final NoSuchFieldError exception) {
		}

		JAVA_TYPE_MAP = new int[ProtoJavaType.values().length];

		try {
			// The first six writes use fixed indices 0 to 5, so INT through STRING are taken to
			// hold ordinals 0 to 5. Reading the constant into type makes each write depend on that
			// constant existing.
			ProtoJavaType type = ProtoJavaType.INT;
			JAVA_TYPE_MAP[0] = 1;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			ProtoJavaType type = ProtoJavaType.LONG;
			JAVA_TYPE_MAP[1] = 2;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			ProtoJavaType type = ProtoJavaType.FLOAT;
			JAVA_TYPE_MAP[2] = 3;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			ProtoJavaType type = ProtoJavaType.DOUBLE;
			JAVA_TYPE_MAP[3] = 4;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			ProtoJavaType type = ProtoJavaType.BOOLEAN;
			JAVA_TYPE_MAP[4] = 5;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			ProtoJavaType type = ProtoJavaType.STRING;
			JAVA_TYPE_MAP[5] = 6;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			// From BYTE_STRING on, the index comes from the ordinal again, as in the first table.
			JAVA_TYPE_MAP[ProtoJavaType.BYTE_STRING.ordinal()] = 7;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			JAVA_TYPE_MAP[ProtoJavaType.ENUM.ordinal()] = 8;
		} catch (final NoSuchFieldError exception) {
		}
		try {
			JAVA_TYPE_MAP[ProtoJavaType.MESSAGE.ordinal()] = 9;
		} catch (final NoSuchFieldError exception) {
		}
	}
}
