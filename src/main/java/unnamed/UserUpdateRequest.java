/*
 * Sets the user's notification state with a PATCH that carries a profile object, then hands
 * updateListener this request and its user. The user field is inherited from UserLoadRequest and
 * is replaced by the user passed in, unless that one is null.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the user's notification state: PATCHes the profile's notifications_enabled and
 * notifications_enable_at (the time the snooze ends, or null) to the getUser endpoint, and reads
 * the returned user back like UserLoadRequest.
 */
public class UserUpdateRequest extends UserLoadRequest {

    public interface UpdateListener {
        void onUserLoadFailed(UserRequest request, User user);
    }

    public UpdateListener updateListener;
    public boolean notificationsEnabled;
    public String notificationsEnableAt;

    public UserUpdateRequest(Context context, String token, User user, boolean notificationsEnabled, String notificationsEnableAt, UpdateListener listener) {
        super(context, token, (UserRequest.UserLoadListener) null);
        // A null user keeps whatever user the superclass constructor left in the field.
        if (user != null) {
            this.user = user;
        }
        this.notificationsEnabled = notificationsEnabled;
        this.notificationsEnableAt = notificationsEnableAt;
        this.updateListener = listener;
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        JSONObject profile = new JSONObject();
        try {
            profile.put("notifications_enabled", notificationsEnabled);
            // JSONObject.NULL keeps the key with a JSON null, which clears the snooze end; putting
            // a Java null would remove the key instead.
            profile.put("notifications_enable_at", notificationsEnableAt == null ? JSONObject.NULL : notificationsEnableAt);
        } catch (JSONException e) {
            // On a JSON error the profile is still sent, holding whatever keys were put before the
            // failure.
            GreetingUtils.recordException(e);
        }
        parameters.put("profile", profile);
    }

    @Override
    public void onResultDelivered() {
        if (this.updateListener != null) {
            this.updateListener.onUserLoadFailed(this, this.user);
        }
    }
}
