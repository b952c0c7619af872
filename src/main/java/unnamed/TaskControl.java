/*
 * Lifecycle contract for a task: start, stop, cancel, clear, state queries.
 */
package unnamed;

public interface TaskControl {

    void start();

    boolean isDone();

    void stop();

    void clear();

    void cancel();

    boolean isCleared();

    boolean isRunning();

}
