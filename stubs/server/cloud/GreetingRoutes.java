package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The stand-in cloud's custom greetings of a user, kept in the user under "_custom_messages" by
 * slot: PUT customMessage (a name and the WAV sound, base64 "audio") saves a recorded greeting,
 * PATCH renames a saved one, GET downloadCustomMessage sends the sound back. A slot at or over the
 * user's "max_custom_messages" is refused: the server holds no greeting the account does not allow.
 * A camera's data carries its owner's greetings as "custom_messages".
 */
final class GreetingRoutes {
  private GreetingRoutes() {}

  static void register(CloudServer server) {
    String slot = "(\\d+)/?";
    server.route("PUT", server.path("customMessage") + slot, false, (s, request, path, user) -> {
      int n = Integer.parseInt(path.group(1));
      if (!allowed(user, n)) {
        return CloudServer.error(403, "Your plan does not include this greeting.");
      }
      JsonObject sent = CloudServer.body(request);
      if (!sent.has("audio") || sent.get("audio").getAsString().isEmpty()) {
        return AccountRoutes.fieldError("audio", "No sound was sent.");
      }
      JsonObject greeting = sent.deepCopy();
      greeting.addProperty("slot", n);
      greeting.addProperty("updated_at", java.time.Instant.now().toString());
      greeting.addProperty("unique_file_id", java.util.UUID.randomUUID().toString());
      // Custom greetings play under message codes from 15 on (after the built-in ones).
      greeting.addProperty("audio_message_id", 15 + n);
      greetings(user).add(String.valueOf(n), greeting);
      return CloudServer.json(200, view(greeting));
    });
    server.route("PATCH", server.path("customMessage") + slot, false, (s, request, path, user) -> {
      JsonObject greeting = greetings(user).getAsJsonObject(path.group(1));
      if (greeting == null) {
        return CloudServer.error(404, "Not found.");
      }
      JsonObject sent = CloudServer.body(request);
      if (sent.has("name")) {
        greeting.add("name", sent.get("name"));
      }
      return CloudServer.json(200, view(greeting));
    });
    server.route("GET", server.path("downloadCustomMessage").replace("//", "/(\\d+)/"), false,
        (s, request, path, user) -> {
          JsonObject greeting = greetings(user).getAsJsonObject(path.group(1));
          if (greeting == null) {
            return CloudServer.error(404, "Not found.");
          }
          return new MockResponse().setResponseCode(200).setHeader("Content-Type", "audio/wav")
              .setBody(new Buffer().write(Base64.getDecoder().decode(greeting.get("audio").getAsString())));
        });
  }

  static boolean allowed(JsonObject user, int slot) {
    return user.has("max_custom_messages") && slot < user.get("max_custom_messages").getAsInt();
  }

  static JsonObject greetings(JsonObject user) {
    if (!user.has("_custom_messages")) {
      user.add("_custom_messages", new JsonObject());
    }
    return user.getAsJsonObject("_custom_messages");
  }

  /** The greetings of the camera's owner (an e-mail, or the owner object with its "email"). */
  static JsonArray ofCamera(CloudServer server, JsonObject camera) {
    JsonObject user = server.findUser(Store.ownerEmail(camera));
    JsonArray out = new JsonArray();
    if (user != null && user.has("_custom_messages")) {
      for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("_custom_messages").entrySet()) {
        out.add(view(e.getValue().getAsJsonObject()));
      }
    }
    return out;
  }

  static JsonObject view(JsonObject greeting) {
    JsonObject out = greeting.deepCopy();
    out.remove("audio");
    return out;
  }
}
