package unnamed;

/**
 * The factory the screens get their requests and tasks from: each static method creates the
 * real request or task class for one call site.
 */
public class TaskFactory {

    /**
     * The login request for the credentials typed into the login screen. With saveCredentials
     * the server fields are kept (the request stores them) for later logins.
     */
    public static SignedLoginRequest login(android.content.Context context, String email, String password, AppConfig.Credentials credentials, LoginHandler handler) {
        // settings is needed below for the current restScheme.
        AppConfig settings = AppConfig.getInstance(context);
        // The flag is written on every login, so turning it off also replaces an earlier true.
        AppConfig.prefsEditor.putBoolean("saveCredentials", credentials.saveCredentials);
        // commit() writes synchronously, so the flag is stored before the request is built.
        AppConfig.prefsEditor.commit();
        // Without saveCredentials the request gets no server config and the typed server fields
        // are dropped.
        if (!credentials.saveCredentials) {
            return new SignedLoginRequest(context, email, password, handler);
        }
        AppConfig.ServerConfig server = new AppConfig.ServerConfig();
        server.server = credentials.name;
        server.videoServer = credentials.address;
        server.port = credentials.port;
        // The scheme does not come from the credentials: it stays whatever the current server
        // config holds.
        server.restScheme = settings.getServerConfig(context).restScheme;
        return new SignedLoginRequest(context, email, password, server, handler);
    }

    /**
     * The access token a task started by a screen is sent with.
     */
    public static String createLoadingDialog(android.content.Context context) {
        // Returns only the saved token; nothing is shown.
        return AppConfig.getInstance(context).getAuthToken();
    }

    /**
     * The list of the user's devices; deviceId is this handheld's registration.
     */
    public static DeviceListTask createDeviceListTask(android.content.Context context, String deviceId, DeviceListTask.DeviceListListener listener) {
        return new DeviceListTask(context, AppConfig.getInstance(context).getAuthToken(), deviceId, listener);
    }

    /**
     * The account-wide notification switch (and snooze end, or null) of the alerts screen.
     */
    public static NotificationUpdateRequest createNotificationUpdateTask(android.content.Context context, com.raldevia.kuna.models.User user, boolean notificationsEnabled, String notificationsEnableAt, NotificationUpdateRequest.NotificationsListener listener) {
        return new NotificationUpdateRequest(context, AppConfig.getInstance(context).getAuthToken(), user, notificationsEnabled, notificationsEnableAt, listener);
    }

    /**
     * Same request as createCameraListRequest and getCameras.
     */
    public static CameraListRequest createCamerasTask(android.content.Context context, CameraListRequest.CamerasLoadListener listener) {
        return new CameraListRequest(context, AppConfig.getInstance(context).getAuthToken(), listener);
    }

    /**
     * Delegates to loadUser, so the result is a UserLoadRequest.
     */
    public static UserRequest createUserTask(android.content.Context context, UserRequest.UserLoadListener listener) {
        return loadUser(context, listener);
    }

    /**
     * Same as createPlansRequest: both build a RecordingPlansRequest through loadRecordingPlans.
     */
    public static PlansRequest createPlansTask(android.content.Context context, PlansRequest.PlansLoadListener listener) {
        return loadRecordingPlans(context, listener);
    }

    /**
     * The current user's subscription (the account and plan screens load it after the user).
     */
    public static SubscriptionRequest createSubscriptionTask(android.content.Context context, SubscriptionRequest.SubscriptionLoadListener listener) {
        // The current user is read when the request is built, which is why the screens load the
        // user first.
        return new SubscriptionRequest(context, AppConfig.getInstance(context).getAuthToken(), UserRepository.getCurrentUser(), listener);
    }

    /**
     * Same request as createSubscriptionTask and loadSubscription.
     */
    public static SubscriptionRequest createSubscriptionRequest(android.content.Context context, SubscriptionRequest.SubscriptionLoadListener listener) {
        return createSubscriptionTask(context, listener);
    }

    public static PlansRequest createPlansRequest(android.content.Context context, PlansRequest.PlansLoadListener listener) {
        return loadRecordingPlans(context, listener);
    }

    /**
     * The greetings screen's load: the user's cameras, whose data brings the greetings of cameras
     * shared with the user (CameraJsonParser keeps them).
     */
    public static CameraListRequest createCameraStatusTask(android.content.Context context, final CameraStatus.CameraStatusListener listener) {
        // The loaded camera list is dropped: the listener is handed only the request.
        return new CameraListRequest(context, AppConfig.getInstance(context).getAuthToken(), new CameraListRequest.CamerasLoadListener() {
            @Override
            public void onCamerasLoaded(CameraListRequest request, java.util.List<com.raldevia.kuna.models.Camera> cameras) {
                listener.onCameraStatus(request);
            }
        });
    }

    /**
     * The access token the news list is loaded with.
     */
    public static String getApiClient(android.content.Context context) {
        return AppConfig.getInstance(context).getAuthToken();
    }

    /**
     * The access token the requests are sent with: the one saved at login.
     */
    public static String getToken(android.content.Context context) {
        // Every factory method here calls this when it builds its request, not when the request
        // runs.
        return AppConfig.getInstance(context).getAuthToken();
    }

    public static UserRequest loadUser(android.content.Context context, UserRequest.UserLoadListener listener) {
        return new UserLoadRequest(context, getToken(context), listener);
    }

    public static PlansRequest loadRecordingPlans(android.content.Context context, PlansRequest.PlansLoadListener listener) {
        return new RecordingPlansRequest(context, getToken(context), listener);
    }

    /**
     * The first page of recordings of the cameras, newest first.
     */
    public static Callbacks loadRecordings(android.content.Context context, java.util.List<com.raldevia.kuna.models.Recording> recordings, java.util.List<com.raldevia.kuna.models.Camera> cameras, Callbacks.Option listener) {
        // Passes no date, so the page starts at the newest recording, unlike
        // loadRecordingsFromDate.
        return new RecordingsRequest(context, recordings, getToken(context), cameras, listener);
    }

    /**
     * The first page of recordings of the cameras starting at date (an ISO date-time); a null or
     * empty date starts at the newest.
     */
    public static Callbacks loadRecordingsFromDate(android.content.Context context, java.util.List<com.raldevia.kuna.models.Recording> recordings, java.util.List<com.raldevia.kuna.models.Camera> cameras, String date, Callbacks.Option listener) {
        return new RecordingsRequest(context, recordings, getToken(context), cameras, date, listener);
    }

    /**
     * A recordings page request; the caller sets its fullUrl to the page URL to load.
     */
    public static ApiResponse createRecordingsRequest(android.content.Context context, java.util.List<com.raldevia.kuna.models.Camera> cameras, String date, Callbacks.Option listener) {
        return new RecordingsRequest(context, null, getToken(context), cameras, date, listener);
    }

    /**
     * Both this and createLinkRequest build a RecordingDownloadRequest; the listener's type picks
     * the constructor.
     */
    public static DateTask createDownloadUrlTask(android.content.Context context, com.raldevia.kuna.models.Recording recording, DateTask.DateTaskListener listener) {
        return new RecordingDownloadRequest(context, getToken(context), recording, listener);
    }

    public static RecordingLinkRequest createLinkRequest(android.content.Context context, com.raldevia.kuna.models.Recording recording, RecordingLinkRequest.Listener listener) {
        return new RecordingDownloadRequest(context, getToken(context), recording, listener);
    }

    // Home screen (MainActivity, CameraListFragment, NotificationsFragment)

    public static UserRequest createUserRequest(android.content.Context context, UserRequest.UserLoadListener listener) {
        // createUserRequest is overloaded with a CameraStatusListener version further down; a bare
        // null listener would not compile without a cast.
        return new UserLoadRequest(context, getToken(context), listener);
    }

    public static UserRequest fetchUser(android.content.Context context, UserRequest.UserLoadListener listener) {
        return new UserLoadRequest(context, getToken(context), listener);
    }

    /**
     * Turns the user's notifications on or off; with off and an end time (UTC) they are snoozed
     * until then.
     */
    public static UserUpdateRequest updateNotifications(android.content.Context context, com.raldevia.kuna.models.User user, boolean notificationsEnabled, String notificationsEnableAt, UserUpdateRequest.UpdateListener listener) {
        return new UserUpdateRequest(context, getToken(context), user, notificationsEnabled, notificationsEnableAt, listener);
    }

    public static CameraListRequest createCameraListRequest(android.content.Context context, CameraListRequest.CamerasLoadListener listener) {
        return new CameraListRequest(context, getToken(context), listener);
    }

    public static CameraListRequest getCameras(android.content.Context context, CameraListRequest.CamerasLoadListener listener) {
        return new CameraListRequest(context, getToken(context), listener);
    }

    /**
     * Reloads the camera's details; source names the caller ("1" for the camera list).
     */
    public static CameraUpdate getCameraDetails(android.content.Context context, com.raldevia.kuna.models.Camera camera, String source, CameraUpdate.CameraChangeListener listener) {
        // source is not passed on, so every caller gets the same full reload.
        return new CameraUpdate(context, getToken(context), camera, listener);
    }

    /**
     * The camera's last thumbnail.
     */
    public static ThumbnailRequest getThumbnail(android.content.Context context, com.raldevia.kuna.models.Camera camera, ThumbnailRequest.ThumbnailListener listener) {
        // THUMBNAIL and SNAPSHOT are path suffixes added to the camera's URL; this one fetches the
        // stored image.
        return new ThumbnailRequest(context, getToken(context), camera, ThumbnailRequest.THUMBNAIL, listener);
    }

    /**
     * A new picture taken by the camera; source names the caller ("1" for the camera list).
     */
    public static ThumbnailRequest getSnapshot(android.content.Context context, com.raldevia.kuna.models.Camera camera, String source, ThumbnailRequest.ThumbnailListener listener) {
        // source is not passed on; only the SNAPSHOT path differs from getThumbnail.
        return new ThumbnailRequest(context, getToken(context), camera, ThumbnailRequest.SNAPSHOT, listener);
    }

    /**
     * Reloads the camera for a live screen. version is the option the screen passes ("1");
     * CameraUpdate always reads the whole camera, so it sends none.
     */
    public static CameraUpdate createCameraInfoRequest(android.content.Context context, com.raldevia.kuna.models.Camera camera, String version, CameraUpdate.CameraChangeListener listener) {
        return new CameraUpdate(context, getToken(context), camera, listener);
    }

    /**
     * Loads the current user for a screen that waits on it through CameraStatusListener.
     */
    public static UserStatusRequest createUserRequest(android.content.Context context, CameraStatus.CameraStatusListener listener) {
        // Same request as requestOwnerInfo.
        return new UserStatusRequest(context, getToken(context), listener);
    }

    /**
     * Renews the push registration (registrationId) after an app update.
     */
    public static RegistrationDialog createDialog(android.app.Activity activity, String registrationId, DeviceListTask.ConnectionCallbacks callbacks) {
        return new RegistrationDialog(activity, registrationId, callbacks);
    }

    /**
     * Reloads the camera's details for the settings screen.
     */
    public static CameraUpdate requestCamera(android.content.Context context, com.raldevia.kuna.models.Camera camera, CameraUpdate.CameraChangeListener listener) {
        return new CameraUpdate(context, getToken(context), camera, listener);
    }

    /**
     * The camera's own report (network and Wi-Fi); source names the caller ("1" for the settings
     * screen) and is not sent.
     */
    public static CameraInfoRequest requestCameraInfo(android.content.Context context, com.raldevia.kuna.models.Camera camera, String source, CameraInfoRequest.Listener listener) {
        return new CameraInfoRequest(context, getToken(context), camera, listener);
    }

    /**
     * Loads the owner's data (greetings, shared access) for a screen that waits through
     * CameraStatusListener.
     */
    public static UserStatusRequest requestOwnerInfo(android.content.Context context, CameraStatus.CameraStatusListener listener) {
        return new UserStatusRequest(context, getToken(context), listener);
    }

    /**
     * Turns the camera's alerts on or off (and, for a doorbell, the door press alerts).
     */
    public static NotificationsUpdateRequest updateNotifications(android.content.Context context, String token, com.raldevia.kuna.models.Camera camera, boolean notificationsEnabled, boolean doorPressEnabled, NotificationsRequest.Listener listener) {
        NotificationsUpdateRequest request = new NotificationsUpdateRequest(context, token, camera, notificationsEnabled, doorPressEnabled);
        // Only listener is set here; the overload below sets loadListener instead.
        request.listener = listener;
        return request;
    }

    /**
     * The listener's static type picks between the two overloads, so a null listener needs a cast.
     */
    public static NotificationsUpdateRequest updateNotifications(android.content.Context context, String token, com.raldevia.kuna.models.Camera camera, boolean notificationsEnabled, boolean doorPressEnabled, CameraRequest.CameraLoadListener listener) {
        NotificationsUpdateRequest request = new NotificationsUpdateRequest(context, token, camera, notificationsEnabled, doorPressEnabled);
        request.loadListener = listener;
        return request;
    }

    /**
     * Resets the camera's companion link (the settings screen's hidden reset button).
     */
    public static CameraCommandRequest sendCameraCommand(android.content.Context context, com.raldevia.kuna.models.Camera camera, boolean resetMesh, boolean keepCompanions, CameraCommandRequest.Listener listener) {
        return new CameraCommandRequest(context, getToken(context), camera, resetMesh, keepCompanions, listener);
    }

    /**
     * Saves the doorbell's chime duration in seconds, or the default one with useDefault.
     */
    public static ChimeTask updateChimeDuration(android.content.Context context, com.raldevia.kuna.models.Camera camera, boolean useDefault, double duration, ChimeTask.Callback callback) {
        return new ChimeTask(context, getToken(context), camera, useDefault, duration, callback);
    }

    // Camera settings: light schedules, Sight, detection tiles (LightSettingsActivity,
    // AdvancedDetectionSettingsActivity, ApplyToOthersActivity, AreaOfInterestActivity)

    public static ScheduleRequest fetchLightSchedules(android.content.Context context, com.raldevia.kuna.models.Camera camera, LightTask.Callback callback) {
        // Same ScheduleRequest as applyOffsets, with a LightTask.Callback here instead of a
        // ScheduleListener.
        return new ScheduleRequest(context, getToken(context), camera, callback);
    }

    /**
     * Loads the source camera's light schedules, which are then applied to the other cameras.
     */
    public static ScheduleRequest applyOffsets(android.content.Context context, com.raldevia.kuna.models.Camera camera, ScheduleRequest.ScheduleListener listener) {
        return new ScheduleRequest(context, getToken(context), camera, listener);
    }

    public static ScheduleSaveRequest saveLightSchedules(android.content.Context context, com.raldevia.kuna.models.Camera camera, CameraListener.CameraCallback listener) {
        // Same save request as applySchedule.
        return new ScheduleSaveRequest(context, getToken(context), camera, listener);
    }

    public static ScheduleSaveRequest applySchedule(android.content.Context context, com.raldevia.kuna.models.Camera camera, CameraListener.CameraCallback listener) {
        return new ScheduleSaveRequest(context, getToken(context), camera, listener);
    }

    public static SubscriptionRequest loadSubscription(android.content.Context context, SubscriptionRequest.SubscriptionLoadListener listener) {
        // Same request as createSubscriptionTask; the current user is read at build time.
        return new SubscriptionRequest(context, getToken(context), UserRepository.getCurrentUser(), listener);
    }

    public static SightSettingsRequest applySightSettings(android.content.Context context, com.raldevia.kuna.models.Camera camera, int confidence, int notification, TilesRequest.TilesListener listener) {
        return new SightSettingsRequest(context, getToken(context), camera, confidence, notification, listener);
    }

    public static CameraDataRequest loadCameraData(android.content.Context context, com.raldevia.kuna.models.Camera camera, int width, int height, CameraDataRequest.CameraDataListener listener) {
        return new CameraDataRequest(context, getToken(context), camera, width, height, listener);
    }

    public static CameraGridTask createGridTask(android.content.Context context, com.raldevia.kuna.models.Camera camera, int width, int height, TilesRequest.Callback callback) {
        return new CameraGridTask(context, getToken(context), camera, width, height, callback);
    }

    public static TilesUploadRequest applyTiles(android.content.Context context, com.raldevia.kuna.models.Camera camera, int width, int height, int[] personTiles, int[] vehicleTiles, AlertRequest.AlertListener listener) {
        return new TilesUploadRequest(context, getToken(context), camera, width, height, personTiles, vehicleTiles, listener);
    }

    /**
     * The tiles upload for a screen that waits for the camera: told as a CameraRequest result.
     */
    public static TilesUploadRequest createSaveTask(android.content.Context context, com.raldevia.kuna.models.Camera camera, int width, int height, int[] personTiles, int[] vehicleTiles, final CameraRequest.Callback callback) {
        // Adapts the tiles result to CameraRequest.Callback. The cast below requires the request
        // handed back to be a CameraRequest, or ClassCastException is thrown.
        return new TilesUploadRequest(context, getToken(context), camera, width, height, personTiles, vehicleTiles, new AlertRequest.AlertListener() {
            @Override
            public void onAlertApplied(AlertRequest request, com.raldevia.kuna.models.Camera camera) {
                callback.onCameraResult((CameraRequest) request, camera);
            }
        });
    }

    /**
     * The camera's last image.
     */
    public static ImageRequest createImageTask(android.content.Context context, com.raldevia.kuna.models.Camera camera, ImageRequest.Callback callback) {
        // Uses the ImageRequest.Callback constructor, so only callback is set and the
        // ThumbnailListener stays null.
        return new ThumbnailRequest(context, getToken(context), camera, ThumbnailRequest.THUMBNAIL, callback);
    }

    // Push notifications (FcmListenerService, RegistrationListenerService)

    /**
     * Sends a new push token to the server with the session's token; the callback is told when
     * it is done.
     */
    public static PushTokenRequest createAccountDialog(android.content.Context context, String pushToken, Zoomable.Callback callback) {
        // The saved session token authorises the call; pushToken is the new token being
        // registered.
        return new PushTokenRequest(context, getToken(context), pushToken, callback);
    }
}
