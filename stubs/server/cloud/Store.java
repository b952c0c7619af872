package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in cloud's plain REST forms over the lists of its state (see CloudServer): a caller
 * sees the cameras it owns or that are shared with it ("shared_with": e-mails), the recordings of
 * those cameras, and every plan and news item. Item ids are "serial_number" for cameras, else "id".
 */
final class Store {
  private Store() {}

  static MockResponse handle(CloudServer server, RecordedRequest request, String path, JsonObject user) {
    String[] parts = path.split("/");
    String collection = parts[0];
    if (!server.state.has(collection) || !server.state.get(collection).isJsonArray()) {
      return CloudServer.error(404, "Not found.");
    }
    JsonArray list = server.state.getAsJsonArray(collection);
    String method = request.getMethod();
    if (parts.length == 1) {
      if (method.equals("GET")) {
        JsonArray results = new JsonArray();
        for (JsonElement e : list) {
          if (visible(server, collection, e.getAsJsonObject(), user)) {
            results.add(view(server, collection, e.getAsJsonObject()));
          }
        }
        return page(results);
      }
      if (method.equals("POST")) {
        JsonObject item = CloudServer.body(request);
        if (!item.has(idKey(collection))) {
          item.addProperty(idKey(collection), String.valueOf(list.size() + 1));
        }
        list.add(item);
        return CloudServer.json(201, view(server, collection, item));
      }
      return CloudServer.error(405, "Method not allowed.");
    }
    JsonObject item = CloudServer.find(list, idKey(collection), parts[1]);
    if (item == null || !visible(server, collection, item, user)) {
      return CloudServer.error(404, "Not found.");
    }
    if (parts.length > 2) {
      String key = "_" + path.substring(parts[0].length() + parts[1].length() + 2);
      return subResource(request, item, key);
    }
    switch (method) {
      case "GET":
        return CloudServer.json(200, view(server, collection, item));
      case "PATCH":
      case "PUT":
        merge(item, CloudServer.body(request));
        return CloudServer.json(200, view(server, collection, item));
      case "DELETE":
        list.remove(item);
        return new MockResponse().setResponseCode(204);
      default:
        return CloudServer.error(405, "Method not allowed.");
    }
  }

  /** A path below an item: its state is kept in the item under key; POSTs are kept in a list. */
  static MockResponse subResource(RecordedRequest request, JsonObject item, String key) {
    switch (request.getMethod()) {
      case "GET":
        return item.has(key) ? CloudServer.json(200, item.get(key))
            : CloudServer.error(404, "Not found.");
      case "PATCH":
      case "PUT": {
        JsonObject stored = item.has(key) && item.get(key).isJsonObject()
            ? item.getAsJsonObject(key) : new JsonObject();
        merge(stored, CloudServer.body(request));
        item.add(key, stored);
        return CloudServer.json(200, stored);
      }
      case "POST": {
        JsonObject sent = CloudServer.body(request);
        if (!item.has(key) || !item.get(key).isJsonArray()) {
          item.add(key, new JsonArray());
        }
        item.getAsJsonArray(key).add(sent);
        return CloudServer.json(201, sent);
      }
      case "DELETE":
        item.remove(key);
        return new MockResponse().setResponseCode(204);
      default:
        return CloudServer.error(405, "Method not allowed.");
    }
  }

  static String idKey(String collection) {
    return collection.equals("cameras") ? "serial_number" : "id";
  }

  /** PATCH semantics: a nested object (a user's "profile") keeps the fields that were not sent. */
  static void merge(JsonObject into, JsonObject from) {
    for (Map.Entry<String, JsonElement> e : from.entrySet()) {
      JsonElement old = into.get(e.getKey());
      if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
        merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
      } else {
        into.add(e.getKey(), e.getValue());
      }
    }
  }

  static MockResponse page(JsonArray results) {
    JsonObject page = new JsonObject();
    page.addProperty("count", results.size());
    page.add("next", JsonNull.INSTANCE);
    page.add("previous", JsonNull.INSTANCE);
    page.add("results", results);
    return CloudServer.json(200, page);
  }

  static boolean visible(CloudServer server, String collection, JsonObject item, JsonObject user) {
    switch (collection) {
      case "cameras":
        return owns(item, user);
      case "recordings": {
        JsonObject camera = item.has("camera") ? item.getAsJsonObject("camera") : null;
        JsonObject stored = camera == null ? null : CloudServer.find(
            server.state.getAsJsonArray("cameras"), "serial_number",
            camera.get("serial_number").getAsString());
        return stored != null && owns(stored, user);
      }
      case "users":
        return false;
      default:
        return true;
    }
  }

  /** The owner's e-mail ("" for none): the owner is an e-mail, or the owner object the app reads. */
  static String ownerEmail(JsonObject camera) {
    JsonElement owner = camera.get("owner");
    if (owner != null && owner.isJsonObject()) {
      owner = owner.getAsJsonObject().get("email");
    }
    return owner == null || owner.isJsonNull() ? "" : owner.getAsString();
  }

  static boolean isOwner(JsonObject camera, JsonObject user) {
    return ownerEmail(camera).equals(user.get("email").getAsString());
  }

  static boolean owns(JsonObject camera, JsonObject user) {
    String email = user.get("email").getAsString();
    if (isOwner(camera, user)) {
      return true;
    }
    if (camera.has("shared_with")) {
      for (JsonElement e : camera.getAsJsonArray("shared_with")) {
        if (e.getAsString().equals(email)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * The item as the app reads it: a camera gets its own "url", "recordings_url" and its owner's
   * greetings.
   */
  static JsonObject view(CloudServer server, String collection, JsonObject item) {
    JsonObject out = new JsonObject();
    for (Map.Entry<String, JsonElement> e : item.entrySet()) {
      if (!e.getKey().startsWith("_")) {
        out.add(e.getKey(), e.getValue());
      }
    }
    if (collection.equals("cameras")) {
      String serial = item.get("serial_number").getAsString();
      if (!out.has("url")) {
        out.addProperty("url", server.base() + "cameras/" + serial + "/");
      }
      if (!out.has("recordings_url")) {
        out.addProperty("recordings_url",
            server.base() + server.path("getRecordings") + "?serial_numbers=" + serial);
      }
      if (!out.has("custom_messages")) {
        out.add("custom_messages", GreetingRoutes.ofCamera(server, item));
      }
    }
    return out;
  }
}
