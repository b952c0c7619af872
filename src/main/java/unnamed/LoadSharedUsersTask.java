package unnamed;

import android.content.Context;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.settings.ShareCameraActivity;
import com.raldevia.kuna.models.BasicUser;
import com.raldevia.kuna.models.Camera;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of the users the camera is shared with (the camera's users/ path, a paged list
 * under "results" with the next page's URL under "next") and adds them to the share screen's list;
 * the screen loads the next page when the list is scrolled to its end.
 */
public class LoadSharedUsersTask extends CameraRequest {
    public ShareCallback callback;
    public List<BasicUser> loadedUsers = new ArrayList<>();
    public String nextPageUrl;

    public LoadSharedUsersTask(Context context, String token, Camera camera, ShareCallback callback) {
        super(context, token, camera);
        this.callback = callback;
        // The request goes to the camera's users/ list, not the camera itself. That list is not a
        // camera, so it is not parsed as one.
        this.fullUrl = camera.getUrl() + "users/";
        this.parseCamera = false;
    }

    @Override
    public void parseResponse() {
        // The base class parses first and sets the error state. Results are read only when there
        // is none.
        super.parseResponse();
        if (!hasError()) {
            try {
                JSONArray results = responseJson.getJSONArray("results");
                for (int i = 0; i < results.length(); i++) {
                    JSONObject user = results.getJSONObject(i);
                    // email is required: a missing one throws JSONException and fails the page.
                    // The other fields default to 0 or "".
                    loadedUsers.add(new BasicUser(user.getString("email"), user.optLong("id"), user.optString("url"),
                            user.optString("first_name"), user.optString("last_name"), user.optString("updated_at")));
                }
                // A next that is missing or JSON null both give null, which means this is the last
                // page.
                nextPageUrl = responseJson.isNull("next") ? null : responseJson.optString("next", null);
            } catch (JSONException e) {
                ErrorLogger.recordException(e);
                // A malformed page is marked with error code -5. Users parsed before the failure
                // stay in loadedUsers.
                errorCode = -5;
            }
        }
    }

    /**
     * The callback must be a ShareCameraActivity or the cast throws.
     */
    @Override
    public void onResultDelivered() {
        ShareCameraActivity activity = (ShareCameraActivity) callback;
        // The dialog is closed and loadingPage cleared before the error check, so scrolling can
        // try again after a failure.
        activity.progressDialog.dismiss();
        activity.loadingPage = false;
        if (hasError()) {
            DialogUtils.showApiError(activity, R.string.shareErrorTitle, this);
            return;
        }
        // Users are appended, so pages accumulate. Loading the same page twice would list its
        // users twice.
        activity.users.addAll(loadedUsers);
        // A null value here means the screen loads no further pages.
        activity.nextPageUrl = nextPageUrl;
        activity.sharedUsersAdapter.setUsers(activity.users);
        // Sharing is offered once the current list is known.
        activity.canShare = true;
        activity.invalidateOptionsMenu();
    }
}
