package cloud;

/**
 * The stand-in cloud's route for the camera settings screens: GET user/subscription/ answers the
 * caller's "subscription" object from its data (404 for a user without one). A camera's Sight
 * settings (cameras/SERIAL/sight/) and detection grid (cameras/SERIAL/sight/grid/) are plain
 * sub-resources kept in the camera ("_sight/", "_sight/grid/"), its picture is HomeRoutes'.
 */
final class SettingsRoutes {
  private SettingsRoutes() {}

  static void register(CloudServer server) {
    server.route("GET", server.path("getUser") + "subscription/", false, (s, request, path, user) ->
        user.has("subscription") && user.get("subscription").isJsonObject()
            ? CloudServer.json(200, user.get("subscription"))
            : CloudServer.error(404, "Not found."));
  }
}
