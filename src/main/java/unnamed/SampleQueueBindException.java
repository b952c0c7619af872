/*
 * An IOException whose message names the MIME type that could not be bound.
 */
package unnamed;

import java.io.IOException;

public final class SampleQueueBindException extends IOException {
  public SampleQueueBindException(String mimeType) {
    super("Unable to bind a sample queue to TrackGroup with mime type " + mimeType + ".");
  }
}
