/*
 * BaseException subtype that can carry a cause, or none at all.
 */
package unnamed;

public class WrappedException extends BaseException {

    public WrappedException() {}

    public WrappedException(final Throwable throwable) {
        super(throwable);
    }
}
