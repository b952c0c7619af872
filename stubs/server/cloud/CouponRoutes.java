package cloud;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The stand-in cloud's coupon route at camera setup: POST checkCoupon {"code"} checks a code
 * against the "coupons" list of the state (each {"code", "months_free" (text), "code_expire" (ISO
 * date-time; none: no expiry), "batch", "source"}). An unknown code is refused (404); an expired
 * one is answered {"success": false} with its messages; a valid one adds its free months to the
 * caller's profile "coupon_trial_end" (from that date, or from now when it has passed) and is
 * answered {"success": true, "code", "message_title", "message_subtitle", "coupon"}. The coupon
 * list itself is not served.
 */
final class CouponRoutes {
  private CouponRoutes() {}

  static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

  static void register(CloudServer server) {
    server.route("POST", server.path("checkCoupon"), false, (s, request, path, user) -> {
      JsonObject sent = CloudServer.body(request);
      JsonObject coupon = !s.state.has("coupons") || !sent.has("code") ? null
          : CloudServer.find(s.state.getAsJsonArray("coupons"), "code", sent.get("code").getAsString());
      if (coupon == null) {
        return CloudServer.error(404, "Unknown coupon code.");
      }
      ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
      JsonObject answer = new JsonObject();
      answer.addProperty("code", coupon.get("code").getAsString());
      answer.add("coupon", coupon.deepCopy());
      if (coupon.has("code_expire") && !coupon.get("code_expire").isJsonNull()) {
        ZonedDateTime expire = ZonedDateTime.ofInstant(Instant.parse(coupon.get("code_expire").getAsString()), ZoneOffset.UTC);
        if (!expire.isAfter(now)) {
          answer.addProperty("success", false);
          answer.addProperty("message_title", "Coupon expired");
          answer.addProperty("message_subtitle", "This code expired on " + expire.toLocalDate() + ".");
          return CloudServer.json(200, answer);
        }
      }
      int months = Integer.parseInt(coupon.get("months_free").getAsString());
      if (!user.has("profile") || !user.get("profile").isJsonObject()) {
        user.add("profile", new JsonObject());
      }
      JsonObject profile = user.getAsJsonObject("profile");
      ZonedDateTime from = now;
      if (profile.has("coupon_trial_end") && !profile.get("coupon_trial_end").isJsonNull()) {
        ZonedDateTime end = ZonedDateTime.ofInstant(Instant.parse(profile.get("coupon_trial_end").getAsString()), ZoneOffset.UTC);
        from = end.isAfter(now) ? end : now;
      }
      ZonedDateTime end = from.plusMonths(months);
      profile.addProperty("coupon_trial_end", ISO.format(end));
      answer.addProperty("success", true);
      answer.addProperty("message_title", "Coupon applied");
      answer.addProperty("message_subtitle", months + " free months of your plan, until " + end.toLocalDate() + ".");
      return CloudServer.json(200, answer);
    });
    for (String method : new String[] {"GET", "POST", "PUT", "PATCH", "DELETE"}) {
      server.route(method, "coupons/.*", false, (s, request, path, user) -> CloudServer.error(404, "Not found."));
    }
  }
}
