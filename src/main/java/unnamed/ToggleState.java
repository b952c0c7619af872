/*
 * Reports whether a toggle can be used and whether it is on.
 */
package unnamed;

public interface ToggleState {
    boolean isAvailable();

    boolean isOn();
}
