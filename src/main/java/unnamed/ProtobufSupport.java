/*
 * Looks up the protobuf ExtensionRegistry class once, at class load; registryClass stays null when
 * the library is absent.
 */
package unnamed;

public final class ProtobufSupport {
    public static final Class<?> registryClass;

    static {
        Class<?> registry = null;
        try {
            registry = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // protobuf is not on the classpath
        }
        registryClass = registry;
    }
}
