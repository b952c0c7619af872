package unnamed;

import android.content.Context;

/**
 * Loads the current user like UserLoadRequest, for a screen whose camera data depends on the user
 * (the home screen, plans, live, shared access): the screen is told through CameraStatusListener.
 */
public class UserStatusRequest extends UserLoadRequest implements CameraStatus {
    public CameraStatus.CameraStatusListener statusListener;

    public UserStatusRequest(Context context, String token, CameraStatus.CameraStatusListener statusListener) {
        // No load listener is given; onResultDelivered below takes the place of the parent's
        // callback.
        super(context, token, (UserRequest.UserLoadListener) null);
        this.statusListener = statusListener;
    }

    @Override
    public void onResultDelivered() {
        // Without a status listener the result is parsed and saved, and no one is told.
        if (statusListener != null) {
            statusListener.onCameraStatus(this);
        }
    }
}
