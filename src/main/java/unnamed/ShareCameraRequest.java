package unnamed;

import android.content.Context;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.settings.ShareCameraActivity;
import com.raldevia.kuna.models.BasicUser;
import com.raldevia.kuna.models.Camera;

/**
 * Shares the camera with the user of an e-mail address: a POST on the camera's users/ path.
 */
public class ShareCameraRequest extends CameraRequest {
    public String email;
    public ShareListener listener;

    public ShareCameraRequest(Context context, String token, Camera camera, String email, ShareListener listener) {
        super(context, token, camera);
        this.email = email;
        this.listener = listener;
        this.httpMethod = "post";
        this.fullUrl = camera.getUrl() + "users/";
        // The answer is not read as a camera.
        this.parseCamera = false;
    }

    @Override
    public void prepare() {
        parameters.put("email", email);
    }

    /**
     * The listener must be a ShareCameraActivity or the cast throws.
     */
    @Override
    public void onResultDelivered() {
        // The listener must be a ShareCameraActivity, or this cast throws a ClassCastException.
        ShareCameraActivity activity = (ShareCameraActivity) listener;
        // The dialog is dismissed and the pending flag cleared before the error check, so both
        // outcomes end the share.
        activity.progressDialog.dismiss();
        activity.sharePending = false;
        if (hasError()) {
            DialogUtils.showApiError(activity, R.string.shareErrorTitle, this);
            return;
        }
        // The list gets the typed address locally, not data from the server's answer.
        activity.users.add(new BasicUser(email));
        activity.sharedUsersAdapter.setUsers(activity.users);
    }
}
