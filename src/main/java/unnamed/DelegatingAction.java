/*
 * When executed, clears the target controller's callback and then calls setState(1, false) on its
 * ui.
 */
package unnamed;

public final class DelegatingAction extends Task {
  public final ActionTarget target;

  public DelegatingAction(ActionTarget actionTarget, TaskOwner owner) {
    super(owner);
    target = actionTarget;
  }

  @Override
  public final void execute() {
    target.controller.setCallback(null);
    target.controller.ui.setState(1, false);
  }
}
