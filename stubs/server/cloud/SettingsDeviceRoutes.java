package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in cloud's routes for a camera's device settings (light schedules, shared users, the
 * camera's own report, its firmware) and the user's feedback. A camera's data may hold
 * "schedules" (the list the app saves), "shared_with" (e-mails), "info" (the camera's report as
 * the camera sends it) and "latest_build" (the newest firmware for it; else its own "build").
 * A started firmware update is kept as "firmware_update_started": true; feedback is kept in the
 * user's "feedback" list.
 */
final class SettingsDeviceRoutes {
  private SettingsDeviceRoutes() {}

  /** Shared users per page of cameras/SERIAL/users/. */
  static final int PAGE_SIZE = 10;

  static void register(CloudServer server) {
    String camera = "cameras/([^/]+)/";
    server.route("GET", camera + "schedules/", false, (s, request, path, user) -> {
      JsonObject cam = camera(s, path, user);
      if (cam == null) {
        return CloudServer.error(404, "Not found.");
      }
      return schedules(cam);
    });
    server.route("PATCH", camera + "schedules/", false, (s, request, path, user) -> {
      JsonObject cam = camera(s, path, user);
      if (cam == null) {
        return CloudServer.error(404, "Not found.");
      }
      JsonObject sent = CloudServer.body(request);
      if (!sent.has("schedules") || !sent.get("schedules").isJsonArray()) {
        return AccountRoutes.fieldError("schedules", "This field is required.");
      }
      cam.add("schedules", sent.get("schedules"));
      return schedules(cam);
    });
    server.route("GET", camera + "users/", false, (s, request, path, user) -> {
      JsonObject cam = camera(s, path, user);
      if (cam == null) {
        return CloudServer.error(404, "Not found.");
      }
      JsonArray shared = cam.has("shared_with") ? cam.getAsJsonArray("shared_with") : new JsonArray();
      String pageText = request.getRequestUrl().queryParameter("page");
      int page = pageText == null ? 1 : Integer.parseInt(pageText);
      JsonArray results = new JsonArray();
      for (int i = (page - 1) * PAGE_SIZE; i < Math.min(shared.size(), page * PAGE_SIZE); i++) {
        String email = shared.get(i).getAsString();
        JsonObject known = s.findUser(email);
        JsonObject row = new JsonObject();
        row.addProperty("email", email);
        for (String key : new String[] {"id", "first_name", "last_name"}) {
          if (known != null && known.has(key)) {
            row.add(key, known.get(key));
          }
        }
        results.add(row);
      }
      JsonObject answer = new JsonObject();
      answer.addProperty("count", shared.size());
      String here = s.base() + "cameras/" + path.group(1) + "/users/";
      if (page * PAGE_SIZE < shared.size()) {
        answer.addProperty("next", here + "?page=" + (page + 1));
      } else {
        answer.add("next", JsonNull.INSTANCE);
      }
      answer.add("previous", page > 1 ? new com.google.gson.JsonPrimitive(here + "?page=" + (page - 1))
          : JsonNull.INSTANCE);
      answer.add("results", results);
      return CloudServer.json(200, answer);
    });
    server.route("POST", camera + "users/", false, (s, request, path, user) -> {
      JsonObject cam = camera(s, path, user);
      if (cam == null || !Store.isOwner(cam, user)) {
        return CloudServer.error(404, "Not found.");
      }
      JsonObject sent = CloudServer.body(request);
      String email = sent.has("email") ? sent.get("email").getAsString() : "";
      if (email.isEmpty() || email.equalsIgnoreCase(user.get("email").getAsString())) {
        return AccountRoutes.fieldError("email", "Enter a valid e-mail address.");
      }
      if (!cam.has("shared_with")) {
        cam.add("shared_with", new JsonArray());
      }
      JsonArray shared = cam.getAsJsonArray("shared_with");
      for (JsonElement e : shared) {
        if (e.getAsString().equalsIgnoreCase(email)) {
          return AccountRoutes.fieldError("email", "The camera is already shared with this user.");
        }
      }
      shared.add(email);
      return CloudServer.json(201, sent);
    });
    server.route("DELETE", camera + "users/", false, (s, request, path, user) -> {
      JsonObject cam = camera(s, path, user);
      if (cam == null) {
        return CloudServer.error(404, "Not found.");
      }
      String email = CloudServer.body(request).get("email").getAsString();
      // The owner removes anyone; a shared user only themself.
      if (!Store.isOwner(cam, user) && !email.equals(user.get("email").getAsString())) {
        return CloudServer.error(403, "You do not have permission to perform this action.");
      }
      JsonArray shared = cam.has("shared_with") ? cam.getAsJsonArray("shared_with") : new JsonArray();
      for (JsonElement e : shared) {
        if (e.getAsString().equals(email)) {
          shared.remove(e);
          return new MockResponse().setResponseCode(204);
        }
      }
      return CloudServer.error(404, "Not found.");
    });
    server.route("GET", camera + "info/", false, (s, request, path, user) -> {
      JsonObject cam = camera(s, path, user);
      if (cam == null || !cam.has("info")) {
        return CloudServer.error(404, "Not found.");
      }
      return CloudServer.json(200, cam.get("info"));
    });
    server.route("GET", camera + "firmware/", false, (s, request, path, user) -> {
      JsonObject cam = camera(s, path, user);
      if (cam == null) {
        return CloudServer.error(404, "Not found.");
      }
      JsonObject answer = new JsonObject();
      answer.add("latest_build", cam.has("latest_build") ? cam.get("latest_build")
          : cam.has("build") ? cam.get("build") : new com.google.gson.JsonPrimitive(0));
      return CloudServer.json(200, answer);
    });
    server.route("POST", camera + "firmware/", false, (s, request, path, user) -> {
      JsonObject cam = camera(s, path, user);
      if (cam == null) {
        return CloudServer.error(404, "Not found.");
      }
      if (cam.has("online") && !cam.get("online").getAsBoolean()) {
        return CloudServer.error(400, "The camera is offline.");
      }
      cam.addProperty("firmware_update_started", true);
      return CloudServer.json(200, new JsonObject());
    });
    // The user's feedback (DeleteFeedbackRequest posts to the user's url + "feedback/").
    server.route("POST", server.path("getUser") + "feedback/", false, (s, request, path, user) -> {
      JsonObject sent = CloudServer.body(request);
      if (!user.has("feedback")) {
        user.add("feedback", new JsonArray());
      }
      user.getAsJsonArray("feedback").add(sent);
      return CloudServer.json(201, sent);
    });
  }

  static JsonObject camera(CloudServer s, Matcher path, JsonObject user) {
    JsonObject cam = CloudServer.find(s.state.getAsJsonArray("cameras"), "serial_number", path.group(1));
    return cam != null && Store.owns(cam, user) ? cam : null;
  }

  static MockResponse schedules(JsonObject cam) {
    JsonObject answer = new JsonObject();
    answer.add("results", cam.has("schedules") ? cam.get("schedules") : new JsonArray());
    return CloudServer.json(200, answer);
  }
}
