/*
 * Checked exception for load failures, built from a message, a cause, or both.
 */
package unnamed;

public class LoadException extends Exception {

    public LoadException(String s, Throwable e) {
        super(s, e);
    }

    public LoadException(String s) {
        super(s);
    }

    public LoadException(Exception e) {
        super(e);
    }
}
