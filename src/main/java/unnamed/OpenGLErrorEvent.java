/*
 * Carries one int value, set at construction and left mutable.
 */
package unnamed;

public class OpenGLErrorEvent {
    public int value;

    public OpenGLErrorEvent(final int value) {
        this.value = value;
    }
}
