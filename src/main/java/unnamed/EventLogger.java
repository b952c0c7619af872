/*
 * Records typed events with nanosecond timestamps, flushes them, and exposes its sink.
 */
package unnamed;

public interface EventLogger {

    void logEvent(long elapsedRealtimeNanos, Event.EventType type, String attrib);

    void flush();

    EventSink getSink();

}
