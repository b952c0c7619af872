package cloud;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * The stand-in cloud's alert routes. PATCH getUser changes the user as AccountRoutes' does, and
 * keeps a snooze end ("profile"."notifications_enable_at", sent as UTC "yyyy-MM-dd HH:mm:ss.SSS")
 * as the ISO-8601 time the server answers with ("...T...Z"). POST pushToken keeps the handheld's
 * push token ("registration_id") in the user under "_devices", by the x-kuna-handheld-id header.
 */
final class AlertRoutes {
  private AlertRoutes() {}

  static void register(CloudServer server) {
    server.route("PATCH", server.path("getUser"), false, (s, request, path, user) -> {
      JsonObject sent = CloudServer.body(request);
      JsonObject profile = sent.has("profile") && sent.get("profile").isJsonObject()
          ? sent.getAsJsonObject("profile") : null;
      if (profile != null && profile.has("notifications_enable_at")
          && !profile.get("notifications_enable_at").isJsonNull()) {
        String at = profile.get("notifications_enable_at").getAsString();
        try {
          profile.addProperty("notifications_enable_at", LocalDateTime.parse(at.replace(' ', 'T'))
              .atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")));
        } catch (DateTimeParseException e) {
          return AccountRoutes.fieldError("notifications_enable_at", "Datetime has wrong format.");
        }
      }
      Store.merge(user, sent);
      return CloudServer.json(200, AccountRoutes.view(s, user));
    });
    server.route("POST", server.path("pushToken"), false, (s, request, path, user) -> {
      JsonObject sent = CloudServer.body(request);
      if (!sent.has("registration_id")) {
        return AccountRoutes.fieldError("registration_id", "This field is required.");
      }
      if (!user.has("_devices")) {
        user.add("_devices", new JsonObject());
      }
      String handheld = request.getHeader("x-kuna-handheld-id");
      user.getAsJsonObject("_devices").add(handheld == null ? "" : handheld, sent);
      return CloudServer.json(201, sent);
    });
  }
}
