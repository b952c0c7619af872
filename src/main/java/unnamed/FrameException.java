/*
 * A checked exception that carries only a message string.
 */
package unnamed;

public class FrameException extends Exception {
    public FrameException(String reason) {
        super(reason);
    }
}
