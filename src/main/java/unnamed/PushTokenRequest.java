package unnamed;

import android.content.Context;

/**
 * Sends this handheld's new push token to the server (POST to the pushToken endpoint, with the
 * x-kuna-handheld-id header that every request carries), so the server's pushes reach it.
 */
public class PushTokenRequest extends AccountDialog implements Zoomable {
    public final String pushToken;
    public final Zoomable.Callback callback;

    public PushTokenRequest(Context context, String token, String pushToken, Zoomable.Callback callback) {
        super(context, token);
        this.pushToken = pushToken;
        this.callback = callback;
        // These are set after super, so the base request is built first; prepare then adds the
        // POST parameters.
        this.endpointKey = "pushToken";
        this.httpMethod = "post";
    }

    @Override
    public void prepare() {
        // registration_id carries the push token, not the account token given to super.
        parameters.put("registration_id", pushToken);
        parameters.put("platform", "android");
    }

    @Override
    public void onComplete() {
        // The callback may be null; the token is then sent without telling anyone.
        if (callback != null) {
            callback.onLoaded(this);
        }
    }
}
