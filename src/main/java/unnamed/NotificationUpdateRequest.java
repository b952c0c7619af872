/*
 * Sends the account's notification switch and its enable time through the parent profile update,
 * passing null as the parent's last argument, and reports only to notificationsListener, with this
 * request and the user, once the result is delivered.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.User;

/**
 * The alerts screen's account-wide notification switch: the same profile update as
 * UserUpdateRequest, reported to the alerts screen.
 */
public class NotificationUpdateRequest extends UserUpdateRequest {

    public interface NotificationsListener {
        void onNotificationsLoaded(UserRequest userRequest, User result);
    }

    public NotificationsListener notificationsListener;

    public NotificationUpdateRequest(Context context, String token, User user, boolean notificationsEnabled, String notificationsEnableAt, NotificationsListener listener) {
        super(context, token, user, notificationsEnabled, notificationsEnableAt, null);
        this.notificationsListener = listener;
    }

    @Override
    public void onResultDelivered() {
        // With no listener set, the delivered result is dropped.
        if (notificationsListener != null) {
            notificationsListener.onNotificationsLoaded(this, user);
        }
    }
}
