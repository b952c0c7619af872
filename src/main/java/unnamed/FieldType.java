package unnamed;

/**
 * Java types of field values, each with its default value.
 */
public enum FieldType {
  /**
   * ENUM and MESSAGE have no default value; callers must treat null as unset.
   */
  INT(0),
  LONG(0L),
  FLOAT(0.0f),
  DOUBLE(0.0d),
  BOOLEAN(false),
  STRING(""),
  BYTE_STRING(ImmutableBytes.EMPTY),
  ENUM(null),
  MESSAGE(null);

  public final Object defaultValue;

  FieldType(Object defaultValue) {
    this.defaultValue = defaultValue;
  }

}
