/*
 * Message holding a name, title, summary, type and enabled flag, with the presence of some fields
 * tracked as bits in bitField0. One default instance is created and registered with
 * GeneratedMessage when the class initializes. dynamicMethod answers numbered requests with schema
 * info, a new instance, a builder or that default.
 */
package unnamed;

public final class FeatureConfig extends GeneratedMessage implements MessageLite {

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Presence bits: 1 name, 2 title, 4 summary, 8 options, 0x10 limit.
     */
    public final boolean hasName() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasSummary() {
        return (bitField0 & 4) != 0;
    }

    public final boolean hasTitle() {
        return (bitField0 & 2) != 0;
    }

    private int bitField0;

    public final boolean hasLimit() {
        return (bitField0 & 0x10) != 0;
    }

    private int type;

    public final boolean hasOptions() {
        return (bitField0 & 8) != 0;
    }

    private boolean enabled;

    public static FeatureConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * @return the stored type, or 1 when it resolves to 0.
     */
    public final int getType() {
        final int a = ParcelWriter.resolveType(type);

        if (a == 0) {
            return 1;
        } else {
            return a;
        }
    }

    private String name = "";
    private String title = "";
    private String summary = "";

    private static final FeatureConfig DEFAULT_INSTANCE;

    public final String getName() {
        return name;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg0, final Object arg1) {
        // The switch is on methodToInvoke - 1. A request of 1 returns the byte 1, 3 the schema
        // info, 4 a new instance, 5 a builder and 6 the default instance; 2 and any other value
        // return null.
        switch (methodToInvoke - 1) {
            case 2: {
                final Object[] objects = new Object[7];
                objects[0] = "";
                objects[1] = "";
                objects[2] = ProtoSyntax.INSTANCE;
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                objects[6] = "";
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new FeatureConfig();
            }

            case 4: {
                return new MessageBuilder(0);
            }

            case 5: {
                return DEFAULT_INSTANCE;
            }

            case 0: {
                return (byte) 1;
            }
        }

        return null;
    }

    static {
        // Assigns DEFAULT_INSTANCE and registers it in one step at class initialization, so both
        // default accessors return that same object.
        GeneratedMessage.registerDefaultInstance(FeatureConfig.class, DEFAULT_INSTANCE = new FeatureConfig());
    }

    public static FeatureConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
