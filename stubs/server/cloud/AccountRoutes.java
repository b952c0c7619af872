package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/** The stand-in cloud's account routes: log-in, the user, password change, account removal. */
final class AccountRoutes {
  private AccountRoutes() {}

  static void register(CloudServer server) {
    server.route("POST", server.path("authentication"), true, (s, request, path, none) -> {
      JsonObject sent = CloudServer.body(request);
      JsonObject user = sent.has("email") ? s.findUser(sent.get("email").getAsString()) : null;
      if (user == null || !sent.has("password")
          || !user.get("password").getAsString().equals(sent.get("password").getAsString())) {
        return fieldError("non_field_errors", "Unable to log in with provided credentials.");
      }
      JsonObject answer = new JsonObject();
      answer.addProperty("token", s.newToken(user.get("email").getAsString()));
      return CloudServer.json(200, answer);
    });
    server.route("POST", server.path("resetPassword"), true, (s, request, path, none) -> {
      JsonObject sent = CloudServer.body(request);
      if (!sent.has("email") || s.findUser(sent.get("email").getAsString()) == null) {
        return fieldError("email", "No account has this e-mail address.");
      }
      return CloudServer.json(200, new JsonObject());
    });
    server.route("GET", server.path("getUser"), false,
        (s, request, path, user) -> CloudServer.json(200, view(s, user)));
    server.route("PATCH", server.path("getUser"), false, (s, request, path, user) -> {
      Store.merge(user, CloudServer.body(request));
      return CloudServer.json(200, view(s, user));
    });
    server.route("POST", server.path("changePassword"), false, (s, request, path, user) -> {
      JsonObject sent = CloudServer.body(request);
      if (!sent.has("old_password")
          || !user.get("password").getAsString().equals(sent.get("old_password").getAsString())) {
        return fieldError("old_password", "Your old password was entered incorrectly.");
      }
      if (!sent.has("new_password1")
          || !sent.get("new_password1").equals(sent.get("new_password2"))) {
        return fieldError("new_password2", "The two password fields didn't match.");
      }
      user.add("password", sent.get("new_password1"));
      return CloudServer.json(200, new JsonObject());
    });
    server.route("DELETE", server.path("deleteAccount"), false, (s, request, path, user) -> {
      s.state.getAsJsonArray("users").remove(user);
      return new MockResponse().setResponseCode(204);
    });
  }

  static MockResponse fieldError(String field, String message) {
    JsonObject body = new JsonObject();
    JsonArray messages = new JsonArray();
    messages.add(message);
    body.add(field, messages);
    return CloudServer.json(400, body);
  }

  /** The user as the app reads it: no password, and its own "url" unless the data gives one. */
  static JsonObject view(CloudServer server, JsonObject user) {
    JsonObject out = new JsonObject();
    out.addProperty("url", server.base() + server.path("getUser"));
    for (Map.Entry<String, com.google.gson.JsonElement> e : user.entrySet()) {
      if (!e.getKey().equals("password") && !e.getKey().startsWith("_")) {
        out.add(e.getKey(), e.getValue());
      }
    }
    return out;
  }
}
