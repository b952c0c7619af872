package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.User;

import org.json.JSONObject;

/**
 * Loads the current user from the getUser endpoint into user, persists it and posts the banner
 * state, then reports to the listener.
 */
public class UserRequest extends ApiResponse {

    public interface UserLoadListener {
        void onUserLoaded(UserRequest request, User user);
    }

    public UserLoadListener listener;
    public User user;

    public UserRequest(Context context, String token, UserLoadListener listener) {
        super(context, token);
        this.listener = listener;
        this.endpointKey = "getUser";
        // Falls back to a new User so parseResponse always has a target.
        User current = UserRepository.getCurrentUser();
        if (current == null) {
            current = new User();
        }
        this.user = current;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onComplete2() {
        if (this.listener != null) {
            this.listener.onUserLoaded(this, this.user);
        }
    }

    /**
     * Parses only when the base class reported no error. Any exception records it and sets
     * errorCode to -5.
     */
    @Override
    public void parseResponse() {
        super.parseResponse();
        if (this.hasError()) {
            return;
        }
        try {
            this.user.setId(this.responseJson.getLong("id"));
            this.user.setUrl(this.responseJson.getString("url"));
            this.user.setEmail(this.responseJson.getString("email"));
            this.user.setFirstName(this.responseJson.getString("first_name"));
            this.user.setLastName(this.responseJson.getString("last_name"));
            this.user.setCamerasUrl(this.responseJson.getString("cameras_url"));
            this.user.setUpdatedAt(this.responseJson.getString("updated_at"));
            this.user.setMaxCustomGreetingSounds(this.responseJson.getInt("max_custom_messages"));
            JSONObject profile = this.responseJson.getJSONObject("profile");
            this.user.setNotificationsEnabled(profile.getBoolean("notifications_enabled"));
            this.user.setNotificationsEnableAt(profile.isNull("notifications_enable_at") ? null : profile.getString("notifications_enable_at"));
            this.user.setTrialEnd(profile.isNull("trial_end") ? null : profile.getString("trial_end"));
            this.user.setHasSubscriptions(profile.getBoolean("has_subscription"));
            this.user.setCouponTrialEnd(profile.isNull("coupon_trial_end") ? null : profile.getString("coupon_trial_end"));

            // With no news, the promo is reset to 0 and null, the banner is removed, and false is
            // posted.
            if (this.responseJson.has("news") && !this.responseJson.isNull("news")) {
                JSONObject news = this.responseJson.getJSONObject("news");
                this.user.setPromoId(news.getInt("promo_id"));
                this.user.setPromoText(news.getString("promo_text"));
                boolean hasBanner = news.has("perm_banner") && !news.isNull("perm_banner")
                        && news.getJSONObject("perm_banner").has("promo_text");
                if (hasBanner) {
                    JSONObject banner = news.getJSONObject("perm_banner");
                    int promoId = banner.getInt("promo_id");
                    // The same stored banner keeps the user's override flag; otherwise only ids
                    // -3 and -2 set it.
                    if (this.user.getTrialCountdownBannerText() == null || this.user.getTrialCountdownBannerId() != promoId) {
                        this.user.setHasOverrideBanner(promoId == -3 || promoId == -2);
                    }
                    this.user.setHastTrialCountdownBanner(true);
                    this.user.setTrialCountdownBannerId(promoId);
                    this.user.setTrialCountdownBannerText(banner.getString("promo_text"));
                    this.user.setTrialCountdownBannerCardUrl(banner.getString("card_url"));
                    this.user.setTrialCountdownBannerContentUrl(banner.getString("content_url"));
                    JSONObject cta = banner.getJSONObject("cta");
                    this.user.setTrialCountdownBannerLeftLink(cta.getJSONObject("cta-left").getString("link"));
                    this.user.setTrialCountdownBannerRightLink(cta.getJSONObject("cta-right").getString("link"));
                } else {
                    this.user.removeCountdownBanner();
                }
                KunaApplication.daoSession.insertOrReplace(this.user);
                EventBusHelper.post(new PermBannersEvent(hasBanner));
            } else {
                this.user.setPromoId(0);
                this.user.setPromoText(null);
                this.user.removeCountdownBanner();
                KunaApplication.daoSession.insertOrReplace(this.user);
                EventBusHelper.post(new PermBannersEvent(false));
            }
        } catch (Exception e) {
            GreetingUtils.recordException(e);
            this.errorCode = -5;
        }
    }
}
