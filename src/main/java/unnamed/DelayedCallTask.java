/*
 * Completion callback that passes its target to the owner's dispatcher, together with the next
 * index.
 */
package unnamed;

public final class DelayedCallTask implements CompletionListener {
  public final TaskOwner owner;
  public final TaskTarget target;
  public final int index;

  public DelayedCallTask(TaskOwner owner, TaskTarget target, int index) {
    this.owner = owner;
    this.target = target;
    this.index = index;
  }

  @Override
  public final Object execute() {
    TaskOwner owner = this.owner;
    TaskTarget requestRef = target;
    // The dispatched value is index + 1, so an index of 2 dispatches 3.
    int task = index + 1;
    owner.dispatcher.dispatch(requestRef, task);
    // execute returns no result.
    return null;
  }
}
