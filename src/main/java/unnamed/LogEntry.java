package unnamed;

/** Stores a key, value and timestamp, with an internal flag and a time-to-live value. */
public final class LogEntry {
  public final String key;
  public final String value;
  public final long timestamp;
  public boolean active;

  public final boolean internal;

  public final long ttlMillis;

  /**
   * Entries made with this constructor are never internal and have a ttl of 0.
   */
  public LogEntry(String key, String value, long timestamp) {
    this(key, value, timestamp, /*internal=*/ false, 0);
  }

  public LogEntry(String key, String value, long timestamp, boolean internal, long ttlMillis) {
    this.key = key;
    this.value = value;
    this.timestamp = timestamp;
    // Every entry starts inactive.
    this.active = false;
    this.internal = internal;
    this.ttlMillis = ttlMillis;
  }
}
