package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's cloud: its REST API server, which commands the cameras and so is not
 * rebuilt here. It runs on this machine, at the port of src/main/assets/config.properties, and
 * answers from the state it is given: a JSON object with the lists "users" (each with "email" and
 * "password"), "cameras" (each with "serial_number" and "owner", the owner's e-mail),
 * "recordings", "plans" and "news". It keeps the changes the app sends and accepts only the tokens
 * it handed out at log-in. It holds no plan, trial or subscription unless its data says so.
 *
 * Every collection answers the plain REST forms under the API version: GET "coll/" (the caller's
 * items as "count" and "results"), GET, PATCH, PUT and DELETE "coll/id/", POST "coll/"; a path
 * below an item ("cameras/SERIAL/sight/grid/") is a sub-resource kept in the item under "_" and
 * that path. Areas with rules of their own add routes ({@link #route}); they are listed in AREAS.
 */
public final class CloudServer extends Dispatcher {

  /** A route's answer to one request; user is the caller's user object (null on open routes). */
  public interface Handler {
    MockResponse handle(CloudServer server, RecordedRequest request, Matcher path, JsonObject user);
  }

  /** The areas that add routes of their own: each class has a static register(CloudServer). */
  static final String[] AREAS = {
    // AlertRoutes before AccountRoutes: its user PATCH (the snooze end) comes first.
    "cloud.AlertRoutes",
    "cloud.AccountRoutes",
    "cloud.SetupRoutes",
    "cloud.GreetingRoutes",
    "cloud.HomeRoutes",
    "cloud.CompanionRoutes",
    "cloud.RecordingsRoutes",
    "cloud.VideoRoutes",
    "cloud.SettingsDeviceRoutes",
    "cloud.SettingsRoutes",
    "cloud.CouponRoutes",
  };

  public final JsonObject state;
  public final Properties config;
  public final List<RecordedRequest> received = new ArrayList<>();
  final Map<String, String> tokens = new ConcurrentHashMap<>();
  final List<Object[]> routes = new ArrayList<>();
  final MockWebServer web = new MockWebServer();
  /** Answers a websocket upgrade, at any path (the video server's connection); null: none. */
  Handler upgrade;

  CloudServer(JsonObject state, Properties config) {
    this.state = state;
    this.config = config;
    for (String key : new String[] {"users", "cameras", "recordings", "plans", "news"}) {
      if (!state.has(key)) {
        state.add(key, new JsonArray());
      }
    }
  }

  /** Starts a server on the configured port with the given state (JSON text). */
  public static CloudServer start(String json) throws IOException {
    Properties config = new Properties();
    try (InputStream in = new FileInputStream("src/main/assets/config.properties")) {
      config.load(in);
    }
    CloudServer server = new CloudServer(new JsonParser().parse(json).getAsJsonObject(), config);
    for (String area : AREAS) {
      try {
        java.lang.reflect.Method register =
            Class.forName(area).getDeclaredMethod("register", CloudServer.class);
        register.setAccessible(true);
        register.invoke(null, server);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(area, e);
      }
    }
    server.web.setDispatcher(server);
    server.web.start(InetAddress.getByName("localhost"), Integer.parseInt(config.getProperty("port")));
    return server;
  }

  /** Starts a server with the state in the given JSON file. */
  public static CloudServer startWithFile(String path) throws IOException {
    return start(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
  }

  public void stop() throws IOException {
    VideoRoutes.dropConnections(this);
    web.shutdown();
  }

  /** The URL under which the API version's paths stand, ending in "/". */
  public String base() {
    return "http://localhost:" + web.getPort() + "/" + config.getProperty("apiVersion") + "/";
  }

  /** The path that the config key names, under the API version, with "$" left out. */
  public String path(String key) {
    return config.getProperty(key).replace("$", "");
  }

  /** Adds a route: method (upper case) and a regular expression for the path below base(). */
  public void route(String method, String pathPattern, boolean open, Handler handler) {
    routes.add(new Object[] {method, Pattern.compile(pathPattern), open, handler});
  }

  /** Makes every token handed out so far expired: the next call with one gets that answer. */
  public void expireTokens() {
    tokens.replaceAll((token, email) -> "");
  }

  public String newToken(String email) {
    String token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(token, email);
    return token;
  }

  public JsonObject findUser(String email) {
    return find(state.getAsJsonArray("users"), "email", email);
  }

  public static JsonObject find(JsonArray list, String key, String value) {
    for (JsonElement e : list) {
      JsonObject o = e.getAsJsonObject();
      if (o.has(key) && o.get(key).getAsString().equals(value)) {
        return o;
      }
    }
    return null;
  }

  public static MockResponse json(int code, JsonElement body) {
    return new MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(body.toString());
  }

  public static MockResponse error(int code, String message) {
    JsonObject body = new JsonObject();
    body.addProperty("detail", message);
    return json(code, body);
  }

  public static JsonObject body(RecordedRequest request) {
    String text = request.getBody().readUtf8();
    return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
  }

  @Override
  public synchronized MockResponse dispatch(RecordedRequest request) {
    received.add(request);
    if (upgrade != null && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
      return upgrade.handle(this, request, null, null);
    }
    String prefix = "/" + config.getProperty("apiVersion") + "/";
    String path = request.getRequestUrl().encodedPath();
    if (!path.startsWith(prefix)) {
      return error(404, "Not found.");
    }
    path = path.substring(prefix.length());
    JsonObject user = null;
    String auth = request.getHeader("Authorization");
    if (auth != null && auth.startsWith("Token ")) {
      String email = tokens.get(auth.substring(6));
      if (email == null) {
        return error(401, "Invalid token");
      }
      if (email.isEmpty()) {
        return error(401, "Token has expired");
      }
      user = findUser(email);
    }
    for (Object[] route : routes) {
      Matcher m = ((Pattern) route[1]).matcher(path);
      if (route[0].equals(request.getMethod()) && m.matches()) {
        if (user == null && !(Boolean) route[2]) {
          return error(401, "Authentication credentials were not provided.");
        }
        return ((Handler) route[3]).handle(this, request, m, user);
      }
    }
    if (user == null) {
      return error(401, "Authentication credentials were not provided.");
    }
    return Store.handle(this, request, path, user);
  }
}
