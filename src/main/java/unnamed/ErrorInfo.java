package unnamed;

/**
 * A failure met while scanning or pairing over the mesh: its code and the text to show.
 */
public class ErrorInfo {

    public final int code;
    public final String message;

    /**
     * code identifies the failure; message is the text shown to the user.
     */
    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
