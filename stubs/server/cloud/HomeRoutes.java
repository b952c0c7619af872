package cloud;

import com.google.gson.JsonObject;

import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The stand-in cloud's camera pictures for the home screen's camera list: a camera's last
 * thumbnail (cameras/SERIAL/thumbnail/) and a new snapshot (cameras/SERIAL/snapshot/), which the
 * stand-in answers with the same picture. The picture is the camera's "_thumbnail" (a PNG in
 * base64, kept out of the camera's JSON); a camera without one, or one the caller may not see,
 * answers 404.
 */
final class HomeRoutes {
  private HomeRoutes() {}

  static void register(CloudServer server) {
    for (String kind : new String[] {"thumbnail", "snapshot"}) {
      server.route("GET", "cameras/([^/]+)/" + kind + "/", false, (s, request, path, user) -> {
        JsonObject camera = CloudServer.find(s.state.getAsJsonArray("cameras"), "serial_number",
            path.group(1));
        if (camera == null || !Store.owns(camera, user) || !camera.has("_thumbnail")) {
          return CloudServer.error(404, "Not found.");
        }
        byte[] png = Base64.getDecoder().decode(camera.get("_thumbnail").getAsString());
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png")
            .setBody(new Buffer().write(png));
      });
    }
  }
}
