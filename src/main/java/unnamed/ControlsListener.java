package unnamed;

/**
 * The live screen that a control request (the siren ModeTask) reports back to.
 */
public interface ControlsListener {
}
