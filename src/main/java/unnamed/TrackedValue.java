/*
 * Pairs a required non-null source with a mutable timestamp that starts at 0.
 */
package unnamed;

import java.util.Objects;

public final class TrackedValue {

  public TrackedValue(final SourceType source) {
    this.source = Objects.requireNonNull(source, "null reference");
  }

  public final SourceType source;

  public long lastTimestamp;

}
