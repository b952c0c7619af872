/*
 * Unit of work bound to a fixed owner; subclasses implement execute.
 */
package unnamed;

public abstract class Task {
    public final TaskOwner owner;

    public Task(TaskOwner owner) {
        this.owner = owner;
    }

    public abstract void execute();
}
