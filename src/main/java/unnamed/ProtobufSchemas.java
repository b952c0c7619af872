package unnamed;

/** Holds the full and lite schema instances. */
public final class ProtobufSchemas {
  // Null when the full implementation cannot be loaded.
  public static final InstanceSchema fullSchema;
  public static final InstanceSchema liteSchema;

  static {
    InstanceSchema schema = null;
    try {
      // The full implementation is only used when its class can be loaded.
      Class<?> clz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      schema = (InstanceSchema) clz.getDeclaredConstructor().newInstance();
    } catch (Exception ignored) {
    }

    fullSchema = schema;
    // liteSchema is always set, so callers can fall back to it when fullSchema is null.
    liteSchema = new InstanceSchema();
  }
}
