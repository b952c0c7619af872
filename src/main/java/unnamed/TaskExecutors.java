/*
 * Holds an executor that starts as one cached thread pool shared by every instance.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutors {
   public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
   public ExecutorService executor;

   public TaskExecutors() {
      this.executor = DEFAULT_EXECUTOR;
   }
}
