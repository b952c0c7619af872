/*
 * Builder for a ProtoMessage event that starts from the default instance and sets the timestamp,
 * name and label. Each setter calls copyOnWrite before writing into instance and returns this, so
 * calls chain; both constructors start the same way.
 */
package unnamed;

public final class EventBuilder extends ProtoLite
        implements EventBuilderOrBuilder {
    public EventBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }

    public final EventBuilder setTimestamp(long value) {
        copyOnWrite();
        ProtoMessage.setTimestamp((ProtoMessage) instance, value);
        return this;
    }

    public final EventBuilder setName(String tag) {
        copyOnWrite();
        ProtoMessage.setName((ProtoMessage) instance, tag);
        return this;
    }

    public final EventBuilder setLabel(String source) {
        copyOnWrite();
        ProtoMessage.setLabel((ProtoMessage) instance, source);
        return this;
    }

    public EventBuilder(AccessMarker marker) {
        super(ProtoMessage.getDefaultInstance());
    }
}
