/*
 * Keeps app-wide settings in static fields, and keeps a private shared-preferences store that the
 * constructor opens. getInstance creates the one instance on its first call. The instance methods
 * then read and write preference keys. Where no saved value exists, they fall back to the bundled
 * config.properties asset, which loadAssetProperties reads once and caches. Every setter commits
 * at once. setAuthToken and clearSession also start a ServerAuthTask. The trust manager array
 * passes certificate checks on to the platform's default X509 trust manager.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldevia.kuna.models.Camera;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class AppConfig {
    /**
     * Name of the shared-preferences file that the constructor opens in private mode.
     */
    static final String PROPERTIES_FILE = "com.raldevia.kuna";
    /**
     * The constructor assigns both prefs and prefsEditor, so the instance methods work only after
     * getInstance or the constructor has run. One editor is reused for every write.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static String serverUrl;
    public static String videoServerUrl;
    public static Properties properties;
    public static Properties assetProperties;
    public static SSLSocketFactory sslSocketFactory;
    // When on, the video server's TLS connection checks certificates with trustManagers below.
    public static boolean useTrustManagers = false;

    /**
     * getInstance sets this back to false whenever it creates a new instance.
     */
    public static boolean initialized = false;

    // Set once the login screen's hidden touch gesture has revealed the device switch.
    public static boolean unlockedByTouch = false;
    // When on, the live screen shows the audio sample rate it plays at.
    public static boolean debugMode = false;
    // Serial of the camera the live screen is showing.
    public static String activeCameraSerial;
    // Serial of the camera the user has picked to watch; its pushes are not shown either.
    public static String selectedCameraSerial;
    /**
     * The home screen's cached camera list and user; MainActivity clears both on every resume.
     */
    public static java.util.List<com.raldevia.kuna.models.Camera> cameras;
    public static com.raldevia.kuna.models.User user;

    /**
     * Filled through addListener, which synchronizes on this set and turns away listeners that are
     * already present.
     */
    public static Set<SessionListener> listeners = new HashSet<SessionListener>();

    /**
     * Created lazily by getInstance; only the Context of the first call is used.
     */
    public static AppConfig instance;

    // Trust manager that validates certificate chains against the platform's trusted CAs
    public static TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
        // Builds a new factory on every check. Initializing it with a null KeyStore selects the
        // platform's default trust store, and the first X509TrustManager it yields is used. A
        // GeneralSecurityException is wrapped, and a factory with no X509 manager also ends in a
        // CertificateException, so any failure rejects the chain.
        private X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                       String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                       String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
        }
    }};

    /**
     * Loads the asset only while assetProperties is null. If the open call throws, the field stays
     * null, null is returned and a later call tries again. If load throws after the Properties
     * object exists, that object is kept and is not reloaded.
     */
    public static Properties loadAssetProperties(Context context) {
        if (assetProperties == null) {
            try {
                InputStream in = context.getAssets().open("config.properties");
                assetProperties = new Properties();
                assetProperties.load(in);
                in.close();
            } catch (IOException ignored) {
            }
        }

        return assetProperties;
    }

    /**
     * Overwrites the static prefs and prefsEditor, so each new instance rebinds them for all
     * callers.
     */
    public AppConfig(Context context) {
        prefs = context.getSharedPreferences(PROPERTIES_FILE, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            initialized = false;
            instance = new AppConfig(context);
        }

        return instance;
    }

    public String getUserId() {
        return prefs.getString("userID", null);
    }

    public String getAuthToken() {
        return prefs.getString("authToken", null);
    }

    public String getRegistrationId() {
        // A missing id comes back as an empty string, never as null.
        String regId = prefs.getString("registrationId", null);
        if (regId == null) {
            regId = "";
        }
        return regId;
    }

    /**
     * For each field a saved preference wins over the asset default. Java evaluates the defaults
     * first, so the asset must contain a numeric port and a restScheme even when preferences hold
     * all four values. restScheme is true for any case of "https": "HTTPS" gives true and "http"
     * gives false.
     */
    public ServerConfig getServerConfig(Context context) {
        ServerConfig config = new ServerConfig();
        config.server = prefs.getString("server", loadAssetProperties(context).getProperty("server"));
        config.videoServer = prefs.getString("videoServer", loadAssetProperties(context).getProperty("videoServer"));
        config.port = prefs.getInt("port", Integer.parseInt(loadAssetProperties(context).getProperty("port")));
        config.restScheme = prefs.getBoolean("restScheme", loadAssetProperties(context).getProperty("restScheme").equalsIgnoreCase("https"));
        return config;
    }

    /**
     * True when no server override is saved, or when the saved server equals the asset's server.
     */
    public boolean isUsingDefaultServer(Context context) {
        boolean isUsingDefaultServer = false;
        String server = loadAssetProperties(context).getProperty("server");
        String defaultServer = getServerConfig(context).server;
        if (server.equals(defaultServer)) {
            isUsingDefaultServer = true;
        }
        return isUsingDefaultServer;
    }

    /**
     * Only checks that a token is stored; the token is not validated here.
     */
    public boolean isLoggedIn() {
        return (getAuthToken() != null);
    }

    /**
     * The app side always offers light motion sensitivity; the camera-side conditions (sight on,
     * light motion activated, not a doorbell) are checked by the callers.
     */
    public boolean isLightMotionSupported() {
        return true;
    }

    /**
     * True when the stored user has a paid subscription (has_subscription from the server).
     */
    public boolean isPremium() {
        // Reads the user from UserRepository, not from the static user field; a null user counts
        // as not premium.
        com.raldevia.kuna.models.User user = UserRepository.getCurrentUser();
        return user != null && user.isHasSubscriptions();
    }

    public boolean isIntroducedToKunaAi() {
        return prefs.getBoolean("introducedToKunaAI", false);
    }

    /**
     * Returns null when no filter was ever saved, not an empty list. Otherwise each saved serial
     * adds whatever findCameraBySerial returns for it, unchecked, in the set's iteration order.
     */
    public List<Camera> getFilteredCameras() {
        List<Camera> filtered = null;

        Set<String> filteredList = prefs.getStringSet("filteredCameras", null);

        if (filteredList != null) {
            filtered = new ArrayList<>();

            for (String serial : filteredList) {
                Camera camera = CameraQueries.findCameraBySerial(serial);
                filtered.add(camera);
            }
        }

        return filtered;
    }

    /**
     * The token is committed before the server task starts. With a null token putString acts as
     * remove, so isLoggedIn turns false and the task is told false.
     */
    public void setAuthToken(String token, boolean notifyServer) {
        prefsEditor.putString("authToken", token);
        prefsEditor.commit();

        if (notifyServer) {
            ServerAuthTask task = new ServerAuthTask(this, token != null);
            task.execute();
        }
    }

    /**
     * These four values replace the asset defaults that getServerConfig would otherwise use.
     */
    public void setServer(String server, String videoServer, int port, boolean restScheme) {
        prefsEditor.putString("server", server);
        prefsEditor.putString("videoServer", videoServer);
        prefsEditor.putInt("port", port);
        prefsEditor.putBoolean("restScheme", restScheme);
        prefsEditor.commit();
    }

    public void setTestBeta(int testBeta) {
        prefsEditor.putInt("testBeta", testBeta);
        prefsEditor.commit();
    }

    /**
     * Removes the session and per-user flags. The server settings, saveCredentials, mode and
     * registrationId survive a logout.
     */
    public void clearSession() {

        prefsEditor.remove("authToken");
        prefsEditor.remove("userID");
        prefsEditor.remove("password");
        prefsEditor.remove("askDeleteRecordings");
        prefsEditor.remove("hasEnteredAoi");
        prefsEditor.remove("testBeta");
        prefsEditor.remove("introducedToKunaAI");
        prefsEditor.remove("introducedToLightMotionSensitivityKey");
        prefsEditor.remove("lightMotionSensitivityTutorial");
        prefsEditor.remove("newsPromoId");
        prefsEditor.remove("positiveNewsPromoId");

        prefsEditor.remove("filteredCameras");
        prefsEditor.remove("introducedToCustomGreetings");

        prefsEditor.commit();

        // Drops the cached socket factory and properties so that the next session builds them
        // again.
        sslSocketFactory = null;
        properties = null;

        // The server is told false, the same value setAuthToken passes for a null token.
        ServerAuthTask task = new ServerAuthTask(this, false);
        task.execute();
    }

    public void setNewsPromoId(int newsPromoId) {
        prefsEditor.putInt("newsPromoId", newsPromoId);
        prefsEditor.commit();
    }

    /**
     * Negative ids show when they differ from the stored newsPromoId (default 0). Positive ids
     * show only when greater than the stored positiveNewsPromoId: with 4 stored, id 5 gives true
     * and id 4 gives false. Zero never shows.
     */
    public boolean shouldShowNewsPromo(int aoiPromoId) {
        if (aoiPromoId < 0) {
            return aoiPromoId != prefs.getInt("newsPromoId", 0);

        } else if (aoiPromoId > 0) {
            return aoiPromoId > prefs.getInt("positiveNewsPromoId", 0);
        }

        return false;
    }

    /**
     * Returns true only when the listener was newly added; a listener equal to one already present
     * gives false.
     */
    public static boolean addListener(SessionListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                return true;
            }
            return false;
        }
    }

    public interface SessionListener {
        void onChanged(boolean newSession);
    }

    /**
     * getServerConfig fills all four boxed fields; Serializable so the object can travel in an
     * Intent or Bundle.
     */
    public static class ServerConfig implements Serializable {
        public String server;
        public String videoServer;
        public Integer port;
        public Boolean restScheme;
    }

    /**
     * The login screen's server fields: name is the REST server, address the video server, port
     * their port; saveCredentials keeps them for later logins.
     */
    public static class Credentials implements Serializable {
        public String name;
        public String address;
        public int port;
        public boolean saveCredentials;
    }

    /**
     * The server fields as the login screen shows them: the server in use, and whether it was
     * saved.
     */
    public Credentials getCredentials(Context context) {
        ServerConfig config = getServerConfig(context);
        Credentials credentials = new Credentials();
        credentials.name = config.server;
        credentials.address = config.videoServer;
        credentials.port = config.port;
        // Defaults to false when never stored. The port is unboxed from the Integer in
        // ServerConfig.
        credentials.saveCredentials = prefs.getBoolean("saveCredentials", false);
        return credentials;
    }

    /**
     * The login screen's device mode: 0 until chosen, 1 with the device switch on, 2 with it off.
     */
    public void setMode(int mode) {
        // commit writes synchronously, so the mode is stored before this method returns.
        prefsEditor.putInt("mode", mode);
        prefsEditor.commit();
    }
}
