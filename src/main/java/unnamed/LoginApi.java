package unnamed;

/**
 * A login request: it posts the credentials and hands the token it got to its listener.
 */
public interface LoginApi {

    /**
     * password is the one the user entered, handed back so the listener can store it.
     */
    interface Listener {
        /**
         * Called on the main thread once the login request is done. token is null when the login
         * failed; the request (an ApiResponse) then tells why.
         */
        void onLoginResult(LoginApi request, String token, String password);
    }
}
