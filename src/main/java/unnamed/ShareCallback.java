package unnamed;

/**
 * The share screen (ShareCameraActivity) that LoadSharedUsersTask fills with the loaded users.
 */
public interface ShareCallback {
}
