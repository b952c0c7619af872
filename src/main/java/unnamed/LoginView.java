package unnamed;

/**
 * The login screen as the requests it starts see it (the host of the forgot-password request).
 * It must be an Activity: the request shows its result dialogs on it.
 */
public interface LoginView {
}
