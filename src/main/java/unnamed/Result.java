/*
 * Describes the outcome of an operation as a success flag with an optional message and cause,
 * offering a shared SUCCESS instance and failure factories. The nested Failure wraps an exception
 * as an outcome value, and exceptionOrNull pulls it back out of any object.
 */
package unnamed;

import javax.annotation.Nullable;

public class Result {
    @Nullable
    public final Throwable cause;
    @Nullable
    public final String message;
    public final boolean success;
    /**
     * The shared success carries no message and no cause.
     */
    public static final Result SUCCESS = new Result(true, 3, null, null);

    public Result(boolean success, int category, @Nullable String message, @Nullable Throwable cause) {
        this.success = success;
        this.message = message;
        this.cause = cause;
    }

    public static Result failure(String message) {
        return new Result(false, 1, message, null);
    }

    @Nullable
    public String getMessage() {
        return this.message;
    }

    public static Result failure(String message, Throwable cause) {
        return new Result(false, 1, message, cause);
    }

    /**
     * The outcome value of a failed computation, holding its exception.
     */
    public static final class Failure implements java.io.Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }

    /**
     * The exception of a failed outcome value, or null for any other value.
     */
    public static Throwable exceptionOrNull(Object result) {
        // Any object that is not a Failure, including null, yields null.
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
