package unnamed;

/**
 * The owner a Task runs for.
 */
public interface TaskOwner {
}
