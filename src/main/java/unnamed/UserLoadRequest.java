/*
 * Requests user data under the getUser endpoint key and copies it into a User. parseResponse runs
 * the base parse, then fills the user from the JSON and resolves the promo and banner state. It
 * saves the user through the application's DAO session and posts a PermBannersEvent.
 * onResultDelivered later passes the same user to the callback. Any exception during parsing sets
 * error code -5, and fields already set stay on the user.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.User;

import org.json.JSONObject;

public class UserLoadRequest extends ApiResponse implements UserRequest {
   /**
    * Set only by the listener constructor; onResultDelivered needs it to be non-null.
    */
   public UserRequest.UserLoadListener callback;
   public User user;

   public UserLoadRequest(Context context, String url, User user) {
      super(context, url);
      this.endpointKey = "getUser";
      this.user = user;
   }

   public UserLoadRequest(Context context, String url, UserRequest.UserLoadListener listener) {
      super(context, url);
      this.callback = listener;
      this.endpointKey = "getUser";
      // Starts from the stored current user so that fields the response does not map keep their
      // values. A fresh User is used when none is stored.
      User current = UserRepository.getCurrentUser();
      if (current == null) {
         current = new User();
      }

      this.user = current;
   }

   @Override
   public void onResultDelivered() {
      this.callback.onUserLoaded(this, this.user);
   }

   @Override
   public void parseResponse() {
      // Mapping runs only when the base parse reported no error.
      super.parseResponse();
      if (!this.hasError()) {
         try {
            // These keys are required: a missing one throws and ends parsing through the catch
            // below.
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
            // For these nullable fields, a JSON null or an absent key stores Java null, since
            // isNull is true in both cases.
            if (!profile.isNull("notifications_enable_at")) {
               this.user.setNotificationsEnableAt(profile.getString("notifications_enable_at"));
            } else {
               this.user.setNotificationsEnableAt((String) null);
            }

            if (!profile.isNull("trial_end")) {
               this.user.setTrialEnd(profile.getString("trial_end"));
            } else {
               this.user.setTrialEnd((String) null);
            }

            boolean hasSubscription = profile.getBoolean("has_subscription");
            User storedUser = UserRepository.getCurrentUser();
            if (storedUser != null) {
               storedUser.isHasSubscriptions();
            }

            this.user.setHasSubscriptions(hasSubscription);
            if (!profile.isNull("coupon_trial_end")) {
               this.user.setCouponTrialEnd(profile.getString("coupon_trial_end"));
            } else {
               this.user.setCouponTrialEnd((String) null);
            }

            // Without a news object, the else branch clears the promo and the banner. Every branch
            // saves the user and posts a PermBannersEvent whose flag says whether a banner was
            // set.
            if (this.responseJson.has("news") && !this.responseJson.isNull("news")) {
               JSONObject news = this.responseJson.getJSONObject("news");
               this.user.setPromoId(news.getInt("promo_id"));
               this.user.setPromoText(news.getString("promo_text"));
               boolean hasBanner;
               if (news.has("perm_banner") && !news.isNull("perm_banner")) {
                  hasBanner = true;
               } else {
                  hasBanner = false;
               }

               // A banner counts only if perm_banner exists and contains promo_text; otherwise the
               // countdown banner is removed.
               if (hasBanner && news.getJSONObject("perm_banner").has("promo_text")) {
                  JSONObject banner = news.getJSONObject("perm_banner");
                  int promoId = banner.getInt("promo_id");
                  // If the same banner id is already stored with text, the override flag is kept.
                  // For a new banner the flag is true only for ids -3 or -2. For example, stored
                  // id 7 with response id 7 keeps the flag, response id -2 after 7 sets it true,
                  // and response id 5 sets it false.
                  if (this.user.getTrialCountdownBannerText() != null && this.user.getTrialCountdownBannerId() == promoId) {
                     this.user.setHasOverrideBanner(this.user.hasOverrideBanner());
                  } else {
                     this.user.setHasOverrideBanner(promoId == -3 || promoId == -2);
                  }

                  this.user.setHastTrialCountdownBanner(true);
                  this.user.setTrialCountdownBannerId(banner.getInt("promo_id"));
                  this.user.setTrialCountdownBannerText(banner.getString("promo_text"));
                  this.user.setTrialCountdownBannerCardUrl(banner.getString("card_url"));
                  this.user.setTrialCountdownBannerContentUrl(banner.getString("content_url"));
                  // Both the cta-left and cta-right links are required. If one is missing, the
                  // banner fields before it are already set on the user.
                  JSONObject cta = banner.getJSONObject("cta");
                  this.user.setTrialCountdownBannerLeftLink(cta.getJSONObject("cta-left").getString("link"));
                  this.user.setTrialCountdownBannerRightLink(cta.getJSONObject("cta-right").getString("link"));
                  KunaApplication.daoSession.insertOrReplace(this.user);
                  EventBusHelper.post(new PermBannersEvent(true));
               } else {
                  this.user.removeCountdownBanner();
                  KunaApplication.daoSession.insertOrReplace(this.user);
                  EventBusHelper.post(new PermBannersEvent(false));
               }
            } else {
               this.user.setPromoId(0);
               this.user.setPromoText((String) null);
               this.user.removeCountdownBanner();
               KunaApplication.daoSession.insertOrReplace(this.user);
               EventBusHelper.post(new PermBannersEvent(false));
            }
         } catch (Exception e) {
            GreetingUtils.recordException(e);
            // Error code -5 reports that the response could not be mapped.
            this.errorCode = -5;
         }
      }

   }

   @Override
   public void prepare() {
   }
}
