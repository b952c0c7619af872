package cloud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The stand-in cloud's camera setup route: GET getCamera/SERIAL/ownership/ answers "owner" (the
 * owner's e-mail, "" when none) and "is_owned" for any camera the cloud knows, whoever asks; a
 * camera it does not know is not owned. A camera joins an account through SetupCamera. PATCH
 * getCamera/SERIAL/ is the plain one, but keeps a "location" sent as JSON text as JSON.
 */
final class SetupRoutes {
  private SetupRoutes() {}

  static void register(CloudServer server) {
    server.route("GET", server.path("getCamera") + "([^/]+)/ownership/", false,
        (s, request, path, user) -> {
          JsonObject camera = CloudServer.find(s.state.getAsJsonArray("cameras"), "serial_number",
              path.group(1));
          String owner = camera == null ? "" : Store.ownerEmail(camera);
          JsonObject answer = new JsonObject();
          answer.addProperty("owner", owner);
          answer.addProperty("is_owned", !owner.isEmpty());
          return CloudServer.json(200, answer);
        });
    // The app sends a camera's "location" as JSON text (ApplyPatchRequest); it is kept as JSON.
    server.route("PATCH", server.path("getCamera") + "([^/]+)/", false, (s, request, path, user) -> {
      JsonObject camera = CloudServer.find(s.state.getAsJsonArray("cameras"), "serial_number",
          path.group(1));
      if (camera == null || !Store.owns(camera, user)) {
        return CloudServer.error(404, "Not found.");
      }
      JsonObject sent = CloudServer.body(request);
      if (sent.has("location") && sent.get("location").isJsonPrimitive()) {
        sent.add("location", new JsonParser().parse(sent.get("location").getAsString()));
      }
      Store.merge(camera, sent);
      return CloudServer.json(200, Store.view(s, "cameras", camera));
    });
  }
}
