/*
 * Holds the lite schema and, if the full protobuf runtime class loads through reflection, the full
 * one.
 */
package unnamed;

public final class SchemaProvider {
	public static final Schema LITE_SCHEMA = new LiteSchema();

	public static final Schema FULL_SCHEMA;

	static {
		FULL_SCHEMA = loadSchemaForFullRuntime();
	}

	private static Schema loadSchemaForFullRuntime() {
		try {
			Class<?> x = Class.forName("com.google.protobuf.ExtensionSchemaFull");
			Schema full = (Schema) x.getDeclaredConstructor().newInstance();
			return full;
		} catch (Exception exception) {
			return null;
		}
	}
}
