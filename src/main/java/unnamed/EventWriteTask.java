/*
 * Callback that, when applied to a storage provider, writes one event with its captured name,
 * type, timestamp and payload.
 */
package unnamed;

public final class EventWriteTask implements ReportingCore.ReportCallback {
    public final String eventName;
    public final String eventType;
    public final long timestamp;
    public final EventPayload payload;

    public EventWriteTask(String eventName, String eventType, long timestamp, EventPayload payload) {
        this.eventName = eventName;
        this.eventType = eventType;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    /**
     * storageProvider.get() must return an EventStore, or the cast throws ClassCastException
     * before anything is written.
     */
    @Override
    public final void applyTo(Supplier2 storageProvider) {
        ((EventStore) storageProvider.get()).writeEvent(eventName, eventType, timestamp, payload);
    }
}
