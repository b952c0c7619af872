package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in cloud's recordings routes. A recording of the state's "recordings" list holds
 * "id", "camera" ({"serial_number"}), "timestamp" (ISO date-time) and the fields the app reads
 * ("updated_at", "status", "duration", "description", "label", "classification", "thumbnails");
 * "url", "m3u8" and "mp4" default to this server's own addresses for it, and "reason" holds what
 * reason/ answers ({"image_b64", "objects"}). The list ("getRecordings") answers the caller's
 * recordings, newest first, of the cameras in "serial_numbers[]" and not newer than
 * "start_timestamp", in pages of the state's "recordings_page_size" (20 if absent) linked by
 * "next" (older) and "previous" (newer). A POST to it records a clip of the camera in
 * "serial_numbers" (a manual record), at the time of the request. Only a camera's owner may
 * delete its recordings; a user it is shared with is refused (403). The playlist and the video
 * answer the "token" query parameter the player sends instead of the Authorization header.
 */
final class RecordingsRoutes {
  private RecordingsRoutes() {}

  static final String ITEM = "recordings/([^/]+)/";

  static void register(CloudServer server) {
    String list = server.path("getRecordings");
    server.route("GET", list, false, RecordingsRoutes::page);
    // A manual record (the live screen's): the camera the app names records a clip from now on.
    server.route("POST", list, false, (s, request, path, user) -> {
      String serial = request.getRequestUrl().queryParameter("serial_numbers");
      JsonObject camera = serial == null ? null : camera(s, serial);
      if (camera == null || !Store.owns(camera, user)) {
        return CloudServer.error(404, "Not found.");
      }
      JsonArray recordings = s.state.getAsJsonArray("recordings");
      String now = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
          .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now());
      JsonObject item = CloudServer.body(request);
      item.addProperty("id", String.valueOf(recordings.size() + 1));
      JsonObject of = new JsonObject();
      of.addProperty("serial_number", serial);
      item.add("camera", of);
      item.addProperty("timestamp", now);
      item.addProperty("updated_at", now);
      // just started (status 0), described as the app knows a manual recording
      item.addProperty("status", 0);
      item.addProperty("duration", 0);
      item.addProperty("description", "Manually Triggered Recording");
      item.addProperty("label", "");
      item.addProperty("classification", 0);
      recordings.add(item);
      return CloudServer.json(201, view(s, item));
    });
    server.route("DELETE", list, false, (s, request, path, user) -> {
      JsonObject sent = CloudServer.body(request);
      JsonArray serials = sent.has("serial_numbers") ? sent.getAsJsonArray("serial_numbers") : new JsonArray();
      for (JsonElement serial : serials) {
        JsonObject camera = camera(s, serial.getAsString());
        if (camera == null || !Store.owns(camera, user)) {
          return CloudServer.error(404, "Not found.");
        }
        if (!Store.isOwner(camera, user)) {
          return CloudServer.error(403, "You do not have permission to perform this action.");
        }
      }
      for (JsonElement serial : serials) {
        JsonArray recordings = s.state.getAsJsonArray("recordings");
        for (int i = recordings.size() - 1; i >= 0; i--) {
          if (serialOf(recordings.get(i).getAsJsonObject()).equals(serial.getAsString())) {
            recordings.remove(i);
          }
        }
      }
      return new MockResponse().setResponseCode(204);
    });
    server.route("DELETE", ITEM, false, (s, request, path, user) -> {
      JsonObject item = visible(s, path.group(1), user);
      if (item == null) {
        return CloudServer.error(404, "Not found.");
      }
      if (!Store.isOwner(camera(s, serialOf(item)), user)) {
        return CloudServer.error(403, "You do not have permission to perform this action.");
      }
      s.state.getAsJsonArray("recordings").remove(item);
      return new MockResponse().setResponseCode(204);
    });
    server.route("GET", ITEM + "reason/", false, (s, request, path, user) -> {
      JsonObject item = visible(s, path.group(1), user);
      if (item == null || !item.has("reason")) {
        return CloudServer.error(404, "Not found.");
      }
      return CloudServer.json(200, item.get("reason"));
    });
    server.route("GET", ITEM + "download/", false, (s, request, path, user) -> {
      JsonObject item = visible(s, path.group(1), user);
      if (item == null) {
        return CloudServer.error(404, "Not found.");
      }
      // A signed address: the download manager fetching it sends no Authorization header.
      JsonObject answer = new JsonObject();
      answer.addProperty("url", view(s, item).get("mp4").getAsString() + "?token="
          + request.getHeader("Authorization").substring(6));
      return CloudServer.json(200, answer);
    });
    server.route("POST", ITEM + "combine/", false, (s, request, path, user) -> {
      JsonObject item = visible(s, path.group(1), user);
      if (item == null) {
        return CloudServer.error(404, "Not found.");
      }
      item.addProperty("combined", true);
      return CloudServer.json(200, view(s, item));
    });
    server.route("GET", ITEM + "playlist.m3u8", true, (s, request, path, none) -> {
      JsonObject item = byToken(s, request, path.group(1));
      if (item == null) {
        return CloudServer.error(403, "Invalid token");
      }
      double duration = item.has("duration") ? item.get("duration").getAsDouble() : 10;
      String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + (int) Math.ceil(duration)
          + "\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:" + duration + ",\nsegment0.ts\n#EXT-X-ENDLIST\n";
      return new MockResponse().setResponseCode(200)
          .setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(playlist);
    });
    server.route("GET", ITEM + "video.mp4", true, (s, request, path, none) -> {
      JsonObject item = byToken(s, request, path.group(1));
      if (item == null) {
        return CloudServer.error(403, "Invalid token");
      }
      // The file's start: an ISO media "ftyp" box; the player is a stand-in that renders nothing.
      byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
          'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
      return new MockResponse().setResponseCode(200).setHeader("Content-Type", "video/mp4")
          .setBody(new okio.Buffer().write(head));
    });
  }

  static MockResponse page(CloudServer s, RecordedRequest request, java.util.regex.Matcher path, JsonObject user) {
    HttpUrl url = request.getRequestUrl();
    List<String> serials = url.queryParameterValues("serial_numbers[]");
    String start = url.queryParameter("start_timestamp");
    int page = url.queryParameter("page") == null ? 1 : Integer.parseInt(url.queryParameter("page"));
    int size = s.state.has("recordings_page_size") ? s.state.get("recordings_page_size").getAsInt() : 20;

    List<JsonObject> found = new ArrayList<>();
    for (JsonElement e : s.state.getAsJsonArray("recordings")) {
      JsonObject item = e.getAsJsonObject();
      if (!Store.visible(s, "recordings", item, user)) {
        continue;
      }
      if (!serials.isEmpty() && !serials.contains(serialOf(item))) {
        continue;
      }
      if (start != null && instant(item.get("timestamp").getAsString()) > instant(start)) {
        continue;
      }
      found.add(item);
    }
    found.sort((a, b) -> Long.compare(instant(b.get("timestamp").getAsString()),
        instant(a.get("timestamp").getAsString())));

    JsonArray results = new JsonArray();
    for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
      results.add(view(s, found.get(i)));
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("count", found.size());
    answer.add("next", page * size < found.size()
        ? new com.google.gson.JsonPrimitive(url.newBuilder().setQueryParameter("page", String.valueOf(page + 1)).build().toString())
        : JsonNull.INSTANCE);
    answer.add("previous", page > 1
        ? new com.google.gson.JsonPrimitive(url.newBuilder().setQueryParameter("page", String.valueOf(page - 1)).build().toString())
        : JsonNull.INSTANCE);
    answer.add("results", results);
    return CloudServer.json(200, answer);
  }

  static long instant(String iso) {
    return java.time.OffsetDateTime.parse(iso).toInstant().toEpochMilli();
  }

  static String serialOf(JsonObject recording) {
    return recording.getAsJsonObject("camera").get("serial_number").getAsString();
  }

  static JsonObject camera(CloudServer s, String serial) {
    return CloudServer.find(s.state.getAsJsonArray("cameras"), "serial_number", serial);
  }

  static JsonObject visible(CloudServer s, String id, JsonObject user) {
    JsonObject item = CloudServer.find(s.state.getAsJsonArray("recordings"), "id", id);
    return item != null && Store.visible(s, "recordings", item, user) ? item : null;
  }

  /** The recording, if the request's "token" parameter is a live token of a user who sees it. */
  static JsonObject byToken(CloudServer s, RecordedRequest request, String id) {
    String token = request.getRequestUrl().queryParameter("token");
    String email = token == null ? null : s.tokens.get(token);
    if (email == null || email.isEmpty()) {
      return null;
    }
    return visible(s, id, s.findUser(email));
  }

  /** The recording as the app reads it, with its own addresses unless the data gives them. */
  static JsonObject view(CloudServer s, JsonObject item) {
    JsonObject out = Store.view(s, "recordings", item);
    out.remove("reason");
    String url = s.base() + "recordings/" + item.get("id").getAsString() + "/";
    if (!out.has("url")) {
      out.addProperty("url", url);
    }
    if (!out.has("m3u8")) {
      out.addProperty("m3u8", url + "playlist.m3u8");
    }
    if (!out.has("mp4")) {
      out.addProperty("mp4", url + "video.mp4");
    }
    if (!out.has("thumbnails")) {
      out.add("thumbnails", new JsonArray());
    }
    return out;
  }
}
