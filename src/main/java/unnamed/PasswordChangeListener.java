package unnamed;

/**
 * The password change screen, as its request sees it: the request reports its outcome on it (it
 * must be a ChangePasswordActivity).
 */
public interface PasswordChangeListener {
}
