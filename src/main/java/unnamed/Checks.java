/*
 * Each check returns normally when its condition holds. checkNotNull also returns its argument, so
 * it can be used inline. In the message forms, String.valueOf turns the message into text only
 * when the check fails, and a null message becomes "null".
 */
package unnamed;

/**
 * Argument and state checks shared by the player and service code. Each throws when its
 * condition fails.
 */
public final class Checks {

    /**
     * Private, so the class cannot be instantiated.
     */
    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
