package unnamed;

/**
 * A result that is completed once.
 */
public class PendingResult<T> {
   private boolean complete;
   private T result;

   /**
    * Returns false when the result was already set.
    */
   public synchronized boolean complete(T value) {
      // The first value wins, even null; later calls leave it as it is and return false.
      if (complete) {
         return false;
      }
      result = value;
      complete = true;
      return true;
   }

   public synchronized boolean isComplete() {
      return complete;
   }

   /**
    * Returns null before completion and also after completion with null; use isComplete to tell
    * the two apart.
    */
   public synchronized T getResult() {
      return result;
   }
}
