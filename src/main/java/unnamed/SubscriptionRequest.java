/*
 * Fetches the user's subscription. On success it builds a Subscription from the answer, saves it
 * locally and keeps it in subscription. The listener receives it, or null, in onResultDelivered
 * after any outcome. The URL is the user's own URL plus subscription/ when known, otherwise the
 * getUser endpoint with subscription/ as its path parameter.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Subscription;
import com.raldevia.kuna.models.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the signed-in user's subscription from the user's URL (subscription/). A user without
 * one gets null.
 */
public class SubscriptionRequest extends ApiResponse {

    public interface SubscriptionLoadListener {
        void onSubscriptionLoaded(SubscriptionRequest request, Subscription subscription);
    }

    public SubscriptionLoadListener listener;
    /**
     * Stays null after an error, after an unreadable answer, and when the answer's subscription is
     * not an object.
     */
    public Subscription subscription;

    public SubscriptionRequest(Context context, String token, User user, SubscriptionLoadListener listener) {
        super(context, token);
        this.listener = listener;
        if (user != null && user.getUrl() != null) {
            this.fullUrl = user.getUrl() + "subscription/";
        } else {
            this.endpointKey = "getUser";
            this.pathParameter = "subscription/";
        }
    }

    @Override
    public void prepare() {
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (hasError()) {
            return;
        }
        try {
            // Accepts both a wrapped {"subscription": {...}} answer and the bare object; a wrapped
            // value of null or a non-object gives null, meaning no subscription.
            JSONObject json = responseJson.has("subscription") ? responseJson.optJSONObject("subscription") : responseJson;
            if (json == null) {
                subscription = null;
                return;
            }
            // id is the only required field; without it getLong throws and the request ends with
            // an error code. The other fields fall back to null text, 0 or false.
            Subscription loaded = new Subscription(json.getLong("id"));
            loaded.setStripeId(json.optString("stripe_id", null));
            loaded.setPlanId(json.optString("plan_id", null));
            loaded.setQuantity(json.optInt("quantity"));
            loaded.setStatus(json.optString("status", null));
            loaded.setCurrentPeriodStart(json.optString("current_period_start", null));
            loaded.setCurrentPeriodEnd(json.optString("current_period_end", null));
            loaded.setCreatedAt(json.optString("created_at", null));
            loaded.setUpdatedAt(json.optString("updated_at", null));
            loaded.setEligibleForSight(json.optBoolean("eligible_for_sight"));
            loaded.setSubscribedCount(json.optInt("subscribed_count"));
            KunaApplication.daoSession.insertOrReplace(loaded);
            subscription = loaded;
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            errorCode = -5;
        }
    }

    @Override
    public void onResultDelivered() {
        if (listener != null) {
            listener.onSubscriptionLoaded(this, subscription);
        }
    }
}
