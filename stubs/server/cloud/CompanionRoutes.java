package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in cloud's mesh routes of a camera, for adding companion lights: the camera's mesh
 * network (GET cameras/SERIAL/mesh/info/), the devices that joined it (PUT
 * cameras/SERIAL/mesh/associateDevices/ {"devices": [{"mesh_uuid", "mesh_id", "companion"}]})
 * and switching a companion through the camera (PATCH cameras/SERIAL/mesh/testCompanion/
 * {"mesh_id", "onoff"}). A camera's data holds its network as "mesh_network" ("uuid",
 * "seq_mesh_id", "seq_mesh_group_id", "kuna_count") and its companions as "companions" (each
 * "mesh_id", "uuid", "name", "mesh_group_id", "camera": the serial it is attached to, and "onoff"
 * once switched). A companion that joins is attached to the camera, which counts it in
 * "companions_count"; switching a companion the camera does not hold answers 404. A camera
 * without "mesh_network" has no mesh (404).
 */
final class CompanionRoutes {
  private CompanionRoutes() {}

  static void register(CloudServer server) {
    String mesh = "cameras/([^/]+)/mesh/";
    server.route("GET", mesh + "info/", false, (s, request, path, user) -> {
      JsonObject camera = camera(s, path.group(1), user);
      if (camera == null || !camera.has("mesh_network")) {
        return CloudServer.error(404, "Not found.");
      }
      JsonObject network = camera.getAsJsonObject("mesh_network").deepCopy();
      network.add("companions", companions(camera));
      JsonObject info = new JsonObject();
      info.add("mesh_group_id", camera.get("mesh_group_id"));
      info.add("network", network);
      JsonObject answer = new JsonObject();
      answer.add("camera", info);
      return CloudServer.json(200, answer);
    });
    server.route("PUT", mesh + "associateDevices/", false, (s, request, path, user) -> {
      JsonObject camera = camera(s, path.group(1), user);
      if (camera == null || !camera.has("mesh_network")) {
        return CloudServer.error(404, "Not found.");
      }
      JsonObject network = camera.getAsJsonObject("mesh_network");
      JsonArray companions = companions(camera);
      for (JsonElement e : CloudServer.body(request).getAsJsonArray("devices")) {
        JsonObject device = e.getAsJsonObject();
        int meshId = device.get("mesh_id").getAsInt();
        JsonObject companion = find(companions, meshId);
        if (companion == null) {
          companion = new JsonObject();
          companions.add(companion);
        }
        companion.addProperty("mesh_id", meshId);
        companion.add("uuid", device.get("mesh_uuid"));
        companion.add("mesh_group_id", camera.get("mesh_group_id"));
        if (device.get("companion").getAsBoolean()) {
          companion.add("camera", camera.get("serial_number"));
        }
        int next = network.has("seq_mesh_id") ? network.get("seq_mesh_id").getAsInt() : 0;
        network.addProperty("seq_mesh_id", Math.max(next, meshId + 1));
      }
      camera.add("companions", companions);
      int count = 0;
      for (JsonElement e : companions) {
        JsonElement attached = e.getAsJsonObject().get("camera");
        if (attached != null && attached.equals(camera.get("serial_number"))) {
          count++;
        }
      }
      camera.addProperty("companions_count", count);
      return CloudServer.json(200, new JsonObject());
    });
    server.route("PATCH", mesh + "testCompanion/", false, (s, request, path, user) -> {
      JsonObject camera = camera(s, path.group(1), user);
      JsonObject sent = CloudServer.body(request);
      JsonObject companion = camera == null ? null
          : find(companions(camera), sent.get("mesh_id").getAsInt());
      if (companion == null) {
        return CloudServer.error(404, "Not found.");
      }
      companion.add("onoff", sent.get("onoff"));
      return CloudServer.json(200, new JsonObject());
    });
  }

  static JsonObject camera(CloudServer server, String serial, JsonObject user) {
    JsonObject camera = CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", serial);
    return camera != null && Store.owns(camera, user) ? camera : null;
  }

  static JsonArray companions(JsonObject camera) {
    return camera.has("companions") ? camera.getAsJsonArray("companions") : new JsonArray();
  }

  static JsonObject find(JsonArray companions, int meshId) {
    for (JsonElement e : companions) {
      if (e.getAsJsonObject().get("mesh_id").getAsInt() == meshId) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }
}
