/*
 * Abstract task base that forwards its arguments to BaseTask2, with the fixed value 1 in third
 * position, and also keeps an expiry time.
 */
package unnamed;

import java.util.Objects;

public abstract class TimedRequest extends BaseTask2 {

   public final long expiryTime;

   public TimedRequest(
           Executor2 executor,
           Callbacks2 callbacks,
           StreamFormat loadData,
           int trackSelectionReason,
           Object trackSelectionData,
           long startTimeUs,
           long endTimeUs,
           long expiryTime) {
      super(
              executor,
              callbacks,
              1,
              loadData,
              trackSelectionReason,
              trackSelectionData,
              startTimeUs,
              endTimeUs);
      // A null loadData throws NullPointerException here, after the superclass has already
      // received it.
      Objects.requireNonNull(loadData);
      this.expiryTime = expiryTime;
   }
}
