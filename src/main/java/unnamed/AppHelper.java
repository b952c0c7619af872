/*
 * Static helpers used across screens. They cover registration and version bookkeeping in shared
 * preferences, and a gate that checks Google Play services and registration before running work.
 * Other helpers compose a support email, do formatting and unit conversion, query the device,
 * screen and network, and provide a device-bound encryption path. In that path, getDeviceSignature
 * creates an RSA key in the Android keystore on first use and signs a fixed string with it, and
 * encryptString uses that signature as a PBKDF2 password. saveRegistration writes the registration
 * id and the current version code, and runWhenReady later compares that code with the installed
 * one.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.activities.OnboardActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.RecordingPlan;
import com.raldevia.kuna.models.Subscription;
import com.raldevia.kuna.models.User;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.KeySpec;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class AppHelper {
    /**
     * Cache for getAndroidId; once set, it is returned for the rest of the process, including a
     * random fallback id.
     */
    public static String deviceId;

    public static void saveRegistration(Context context, String registrationId) {
        // getInstance initialises the static AppConfig.prefsEditor used below; the null check turns a
        // missing config into an immediate failure.
        Objects.requireNonNull(AppConfig.getInstance(context));
        // The registration id is committed on its own before the version lookup, so it is stored
        // even if that lookup throws.
        AppConfig.prefsEditor.putString("registrationId", registrationId);
        AppConfig.prefsEditor.commit();
        SharedPreferences.Editor editor = AppConfig.prefsEditor;
        int appVersion;
        try {
            appVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        // runWhenReady treats any stored value other than the installed versionCode as needing
        // re-registration.
        editor.putInt("version", appVersion);
        AppConfig.prefsEditor.commit();
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first. For 0xAF (-81 as a signed
     * byte), (-81 >> 4) & 15 = 10 gives 'A' and -81 & 15 = 15 gives 'F'. The masks are needed
     * because the shift sign-extends negative bytes.
     */
    public static String toHex(byte[] bytes) {
        String alphaNum = "0123456789ABCDEF";
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; ++i) {
            sb.append(alphaNum.charAt((bytes[i] >> 4) & 15));
            sb.append(alphaNum.charAt(bytes[i] & 15));
        }
        return sb.toString();
    }
    public static String normalizeMacAddress(String mac) {
        // String.split drops trailing empty groups, so "a:" yields a single group with no trailing
        // separator. An empty group in the middle, as in "a::b", takes the empty branch.
        String[] addresses = mac.split(":");
        String address = "";
        for (int i = 0; i < addresses.length; i++) {
            String current = addresses[i];
            // No separator follows the last group, so the rejoined text has no trailing colon.
            String separator = (i == (addresses.length - 1)) ? "" : ":";
            if (current.length() == 1) {
                addresses[i] = StringUtils.concat3("0", current, separator);
            } else if (current.length() == 0) {
                addresses[i] = TypeTable.concat("00", separator);
            } else {
                addresses[i] = TypeTable.concat(current, separator);
            }
            address += addresses[i];
        }
        return address == null ? null : address.toUpperCase();
    }

    /**
     * Uppercases the first letter at the start or after whitespace and leaves every other
     * character as it is, so "hELLO 2go" becomes "HELLO 2Go". A non-letter such as '2' does not
     * clear the flag, and existing capitals are never lowercased.
     */
    public static String capitalizeWords(String text) {
        // Fast path for empty or null strings
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        char[] chars = text.toCharArray();
        boolean capitalizeNext = true;  // First character should be capitalized
        String result = "";

        for (char c : chars) {
            if (capitalizeNext && Character.isLetter(c)) {
                result = result + (Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                result = result + (c);
            }
        }
        return result;
    }
    /**
     * Runs runnable only when Play services are available, a registration id is stored and the
     * stored version code matches the installed one. Otherwise it shows a resolution dialog, an
     * error dialog or a registration dialog, and the runnable is not run.
     */
    public static void runWhenReady(Activity activity, Runnable runnable, DeviceListTask.ConnectionCallbacks cb, TaskCallbacks.FailureListener errorCallback) {
        boolean availableError;
        AppConfig prefs = AppConfig.getInstance(activity);

        // check play services
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        final int isServiceAvailable = availability.isGooglePlayServicesAvailable(activity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // A non-zero status means services are unavailable. Only user-resolvable errors get a
        // dialog, shown with request code 9000, and nothing further happens in either case.
        if (isServiceAvailable != 0) {
            if (availability.isUserResolvableError(isServiceAvailable)) {
                availability.getErrorDialog(activity, isServiceAvailable, 9000).show();
            }
            availableError = false;
        } else {
            // availableError is true exactly when the status is 0, that is, when services are
            // available.
            availableError = true;
        }

        if (availableError) {
            // With no stored registration id, the error dialog is shown instead of running the
            // work.
            if (prefs.getRegistrationId().isEmpty()) {
                new ErrorDialogLauncher(activity, errorCallback).show();
            } else {
                Objects.requireNonNull(AppConfig.getInstance(activity));
                // Integer.MIN_VALUE is the default when no version was ever saved, so a missing
                // entry counts as a mismatch for any positive versionCode.
                final int appVersion = AppConfig.prefs.getInt("version", Integer.MIN_VALUE);

                boolean needsUpdate;
                try {
                    needsUpdate = (appVersion == activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0).versionCode) ? false : true;
                } catch (PackageManager.NameNotFoundException e) {
                    throw new RuntimeException("Could not get package name: " + e);
                }

                if (needsUpdate) {
                    // An outdated registration is renewed through a registration dialog only for a
                    // logged-in user; anyone else gets the error dialog.
                    if (prefs.isLoggedIn()) {
                        ((RegistrationDialog) TaskFactory.createDialog(activity, prefs.getRegistrationId(), cb)).show();
                    } else {
                        new ErrorDialogLauncher(activity, errorCallback).show();
                    }
                } else {
                    runnable.run();
                }
            }
        }
    }

    /**
     * Builds a plain-text support email prefilled with app, account, plan, camera and device
     * details plus any extraLines. It then opens a chooser so the user picks the sending app.
     */
    public static void sendSupportEmail(final Activity activity, final String extraLines[], final int destNumber, final String subject) {
        isBetaEnabled(activity);
        /*
         * Determine the destination for this email, default is customer support
         */
        String to = "support@app.example";
        String cc = null;
        // destNumber 2 selects the partner address with a copy to device support. Any other value,
        // including 1, falls through to customer support with no copy.
        switch (destNumber) {
            default:
            case 1:
                to = "support@app.example";
                cc = null;
                break;
            case 2:
                to = "support@partner.example";
                cc = "devicesupport@app.example";
                break;
        }

        final AppConfig prefs = AppConfig.getInstance(activity);
        final String emailAccount = prefs.getUserId();
        // this is the top level content for the email
        final StringBuilder content = new StringBuilder();
        /*
         * Create the intent and the subject line
         */
        final Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("plain/text");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{
                to
        });
        final String subjectLine;
        if (subject != null) {
            subjectLine = subject;
        } else {
            subjectLine = activity.getString(R.string.contactSupportSubjectPrefix);
        }
        if (cc != null) {
            email.putExtra(Intent.EXTRA_CC, new String[]{cc});
        }
        // The subject is the given subject, or the localized prefix when it is null, with the user
        // id appended directly after it.
        email.putExtra(Intent.EXTRA_SUBJECT, subjectLine + emailAccount);

        /*
         * Get cameras and what subscription they have
         * - get all camera's for the account
         * - take the plan of the first owned camera that has a subscription
         */
        final List<Camera> cameras = CameraQueries.listCamerasByStatus();
        final Resources res = activity.getResources();

        // concatenate content
        content.append(res.getString(R.string.feedbackIntro));
        content.append("\n\n");

        // app version
        content.append(res.getString(R.string.feedbackVersion));
        content.append(": ");
        content.append("2.11.2");
        content.append("\n");

        // account
        content.append(res.getString(R.string.feedbackUsername));
        content.append(": ");
        content.append(AppConfig.getInstance(activity).getUserId());
        content.append("\n");

        // plan
        final User user = UserRepository.getCurrentUser();
        String planName = null;
        if (user != null && user.isHasSubscriptions()) {
            Subscription subscription = null;
            // loop the cameras until user owner to get correct subscription plan
            for (Camera c : cameras) {
                if (user.isOwnerOf(c)) {
                    // Only the first owned camera with a subscription is used: once subscription
                    // is set, later cameras are skipped. This holds even when that subscription's
                    // plan id was not found and planName stayed null.
                    if (subscription == null) {
                        RecordingPlan plan = null;
                        if (c.getSubscription() != null) {
                            subscription = c.getSubscription();
                            plan = PlanCatalog.getPlan(subscription.getPlanId());
                        }
                        // just get the first plan
                        if (plan != null) {
                            planName = plan.getDisplayName();
                        }
                    }
                }
            }
            if (planName != null) {
                // The plan line is added only when a plan name was found.
                content.append(res.getString(2131821091, planName));
                content.append("\n");
            }
        }

        content.append(res.getString(R.string.feedbackCameras));
        content.append(": (");
        content.append("\n");

        // cameras
        for (int i = 0; i < cameras.size(); i++) {
            Camera camera = (Camera) cameras.get(i);
            // Each camera is written as "serial#build" in quotes, one per line, with commas
            // between entries, all inside the surrounding parentheses.
            content.append("\"" + camera.getSerialNumber() + "#" + camera.getBuild() + "\"");
            if (i < (cameras.size() - 1)) {
                content.append(",");
            }
            content.append("\n");
        }
        content.append(")");
        content.append("\n");

        // OS
        content.append(res.getString(R.string.feedbackAndroidVersion));
        content.append(": ");
        content.append(Build.VERSION.RELEASE);
        content.append("\n");

        // device model
        content.append(res.getString(R.string.feedbackDevice));
        content.append(": ");
        content.append(getDeviceModelName());
        content.append("\n");

        // CPU
        content.append(res.getString(R.string.feedbackCpu, Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : ""));
        content.append("\n");

        content.append("\n");
        content.append(res.getString(R.string.feedbackTitle));
        content.append("\n");

        content.append("\n");

        String msg = content.toString();
        // Each extra line is appended after the fixed body and followed by a newline; a null array
        // adds nothing.
        if (extraLines != null) {
            for (String line : extraLines) {
                msg = StringUtils.concat3(msg, line, "\n");
            }
        }
        email.putExtra(Intent.EXTRA_TEXT, msg);

        // Wrapping the intent in a chooser makes the system ask which app sends the message.
        activity.startActivity(Intent.createChooser(email,
                activity.getString(R.string.sendEmail)));
    }
    /**
     * Scales dp by densityDpi / 160 and truncates toward zero. At 480 dpi, 10 dp gives 10 * 3 = 30
     * px; at 240 dpi, 1.5 dp gives 2.25, truncated to 2.
     */
    public static int dpToPx(final float dp, Context context) {
        int val = (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / 160));
        return val;
    }

    /**
     * Keystore alias of the RSA key pair behind the device signature.
     */
    private static final String TEST_ALIAS = "com.raldevia.kuna.alias";
    /**
     * Fixed text that gets signed. SHA256withRSA signing is deterministic, so the same key always
     * yields the same signature.
     */
    private static final String TEST_INPUT = "com.raldevia.kuna.input";
    /**
     * Returns a Base64 signature tied to this device's keystore key, creating the key pair on
     * first use. On any exception the error is recorded and the value held so far is returned.
     * That is "" if the first lookup threw, or null if the key was missing and creation or the
     * second signing failed.
     */
    public static String getDeviceSignature(final Context context) {

        String signature = "";
        try {
            signature = getKeyStoreSignature();
            if(signature == null || signature.isEmpty()) {
                Calendar start = new GregorianCalendar();
                Calendar end = new GregorianCalendar();
                // The generated certificate is valid from now for ten years, with serial number 1
                // and the alias as its subject.
                end.add(Calendar.YEAR, 10);
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(TEST_ALIAS)
                        .setSubject(new X500Principal("CN=" + TEST_ALIAS))
                        .setSerialNumber(BigInteger.valueOf(1))
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                gen.initialize(spec);
                gen.generateKeyPair();
                // Signs again now that the key exists.
                signature = getKeyStoreSignature();
            }
        } catch (Exception e) {
            GreetingUtils.recordException(e);
        }
        return signature;
    }

    /**
     * @param str String containing any mix of digits and non-digits
     * @return the number formed by the digits in the string, or 0 if they cannot be parsed
     */
    public static int extractDigits(String str) {
        int digits = 0;
        try {
            // All non-digits are removed before parsing, so "ab12c3" gives 123 and "-5" gives 5.
            // No digits at all, or more digits than fit in an int, make parseInt throw and leave
            // 0.
            digits = Integer.parseInt(str.replaceAll("\\D+", ""));
        } catch (NumberFormatException e) {
            GreetingUtils.recordException(e);
        }
        return digits;
    }

    /**
     * If the "camera" entry is a string, it is a serial number used for lookup; otherwise the
     * entry is read as a Parcelable Camera. A null bundle gives null.
     */
    public static Camera getCameraFromBundle(Bundle args) {
        String serialNumber = args != null ? args.getString("camera") : null;
        if (serialNumber != null) {
            return CameraQueries.findCameraBySerial(serialNumber);
        } else {
            return args != null ? (Camera) args.getParcelable("camera") : null;
        }
    }

    /**
     * Returns the SSID with its quotes removed, so a quoted "Home" becomes Home. It returns null
     * when Wi-Fi is off, there is no connection info, or the supplicant state is neither connected
     * nor obtaining an address.
     */
    public static String getWifiSsid(Context context) {
        String ssid = null;
        WifiManager wifiManager =
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                NetworkInfo.DetailedState state
                        = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
                if (state == NetworkInfo.DetailedState.CONNECTED
                        || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                    ssid = wifiInfo.getSSID().replace("\"", "");
                }
            }
        }
        return ssid;
    }
    /**
     * The id is looked up once and cached. If the lookup throws, a random UUID is cached instead,
     * so the same value is returned for the rest of the process.
     */
    public static String getAndroidId(Context context) {
        if (deviceId == null) {
            try {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                deviceId = UUID.randomUUID().toString();
                GreetingUtils.recordException(e);
            }
        }
        return deviceId;
    }

    public static String getDeviceModelName() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        // When the model already starts with the manufacturer (case-sensitive), only the model is
        // used, so the name does not appear twice.
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        }
        // HTC is handled separately so the prefix is always "HTC " whatever the case of the stored
        // manufacturer. capitalizeWords would turn "htc" into "Htc".
        if (manufacturer.equalsIgnoreCase("HTC")) {
            return TypeTable.concat("HTC ", model);
        }
        return capitalizeWords(manufacturer) + " " + model;
    }

    /**
     * Both screen-size helpers read the default display's size into a Point in pixels.
     */
    public static int getScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static int getScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Both flags give the combined label; otherwise detection takes precedence over doorbell
     * press, and neither gives the off label.
     */
    public static String getNotificationLabel(final Camera camera, final Context context) {
        String label;
        if (camera.isNotificationsEnabled() && camera.isDoorPressNotificationsEnabled()) {
            label = context.getString(R.string.both);
        } else if (camera.isNotificationsEnabled()) {
            label = context.getString(R.string.detection);
        } else if (camera.isDoorPressNotificationsEnabled()) {
            label = context.getString(R.string.doorbellPress);
        } else {
            // default
            label = context.getString(R.string.offNotifications);
        }
        return label;
    }

    /**
     * Encrypts input with AES-GCM under a key derived by PBKDF2 from the device signature with a
     * random salt, and returns the hex of salt, IV and ciphertext; empty input, no signature or any
     * error returns "".
     */
    public static String encryptString(final Context context, final String input) {
        String result = "";

        if ((input == null) || (input.isEmpty())) {
            return result;
        }

        try {
            String secrete = getDeviceSignature(context);
            if((secrete == null) || (secrete.isEmpty())) {
                return result;
            }

            // A fresh random 16-byte salt and 12-byte IV on each call mean the same input encrypts
            // differently every time. The 256-bit AES key comes from 10000 PBKDF2 rounds over the
            // signature.
            int iterations = 10000;
            int keyLength = 256;
            SecretKeySpec key = null;
            byte[] salt = new byte[16];
            byte[] iv = new byte[12];
            SecureRandom random = new SecureRandom();
            random.nextBytes(salt);
            random.nextBytes(iv);

            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            KeySpec spec = new PBEKeySpec(secrete.toCharArray(), salt, iterations, keyLength);
            SecretKey tmp = factory.generateSecret(spec);
            key = new SecretKeySpec(tmp.getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            // GCM appends a 16-byte tag, so the output is 32 hex digits of salt, 24 of IV, then 2
            // * (bytes + 16). A 5-byte input gives 32 + 24 + 42 = 98 characters.
            byte[] encrypted = cipher.doFinal(input.getBytes());
            // Decrypting needs the salt and IV from the first 56 hex digits and a key derived from
            // the same device signature.
            result = toHex(salt) + toHex(iv) + toHex(encrypted);
        } catch (Exception ex) {
            GreetingUtils.recordException(ex);
        }

        return result;
    }


    /**
     * Signs the fixed input with the stored private key and returns the result Base64-encoded. It
     * returns null when no private key entry exists under the alias, and keystore errors propagate
     * to the caller.
     */
    public static String getKeyStoreSignature() throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {
        KeyStore bms_key_store = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore must be loaded, with a null parameter, before its entries can be
        // read.
        bms_key_store.load(null);
        KeyStore.Entry entry = bms_key_store.getEntry(TEST_ALIAS, null);
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            return null;
        }
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(((KeyStore.PrivateKeyEntry)entry).getPrivateKey());
        String input = TEST_INPUT;
        s.update(input.getBytes());
        byte[] signature = s.sign();
        // Base64.DEFAULT wraps lines and ends with a newline, and those characters become part of
        // the signature string.
        String encoded = Base64.encodeToString(signature, Base64.DEFAULT);

        return encoded;
    }

    /**
     * Returns the width in landscape and the height otherwise; getPortraitDimension returns the
     * other side.
     */
    public static int getLandscapeDimension(final Activity activity) {
        final Configuration config = activity.getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return AppHelper.getScreenWidth(activity);
        }
        return AppHelper.getScreenHeight(activity);
    }

    /**
     * Maps 0..255 inversely onto 100..0 with integer division: 0 gives 100, 255 gives 0, and 128
     * gives 127 * 100 / 255 = 49.
     */
    public static int brightnessToPercent(final int brightness) {
        final int maxBrightness = 255;
        return (maxBrightness - brightness) * 100 / maxBrightness;
    }

    public static int getPortraitDimension(final Activity activity) {
        final Configuration config = activity.getResources().getConfiguration();
        if (config.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return AppHelper.getScreenWidth(activity);
        }
        return AppHelper.getScreenHeight(activity);
    }

    public static boolean isBetaEnabled(final Context context) {
        Objects.requireNonNull(AppConfig.getInstance(context));
        boolean showBeta = (AppConfig.prefs.getInt("testBeta", 0) == 1
                || AppConfig.prefs.getInt("testBeta", 0) == 2);
        if (!showBeta) {
            AppConfig.prefs.getBoolean("storeBeta", false);
        }
        // the stored flags are read, but beta is always reported as disabled
        return false;
    }

    public static boolean isValidEmail(final String email) {
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isFastDeviceDeleteEnabled(final Context context) {
        Objects.requireNonNull(AppConfig.getInstance(context));
        // The default of 2 means the feature is on only when 1 has been stored explicitly.
        return AppConfig.prefs.getInt("fastDeviceDelete", 2) == 1;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return active != null && active.isConnected();
    }

    public static void openUrl(final String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no app can view the URI, and nothing
        // here catches it.
        context.startActivity(intent);
    }
    public static void shareTextWithApp(final String packageName, final String text2Share, Activity activity) {
        boolean appInstalled = false;
        // check installed apps for the package name
        List<ApplicationInfo> packages = activity.getPackageManager().getInstalledApplications(0);
        // If the package is not installed, a toast is shown and no intent is sent.
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) {
                appInstalled = true;
                break;
            }
        }
        if (appInstalled) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text2Share);
            // setPackage limits delivery to that one app rather than offering a chooser.
            sendIntent.setPackage(packageName);
            activity.startActivity(sendIntent);
        } else {
            Toast.makeText(activity, activity.getString(R.string.noAppFound), Toast.LENGTH_SHORT).show();
        }
    }
    public static void showWebDialog(Activity activity, String url) {
        /*
         * Open web view using a dialog
         */
        final WebView webView = new WebView(activity);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl(url);

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        Dialog builder = new Dialog(activity);
        builder.addContentView(webView, layoutParams);
        builder.show();
    }
    public static void openStartActivity(final Activity activity) {
        final List<Camera> cameras = CameraQueries.listCamerasByStatus();
        // With no cameras the user is sent to onboarding, otherwise to the main screen.
        if (cameras.size() == 0) {
            activity.startActivity(new Intent(activity, OnboardActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    public interface Callback {}

    public enum ProductType {
        PROPERTY_SLAVE, PROPERTY_CAMERA, CSRMESH_CHIP, PORCHLIGHT_MODEL,
        RETROFIT_MODEL, FLOODLIGHT_MODEL, A5S_PROCESSOR, S2LM_PROCESSOR;

        static {
            EnumSet.of(PROPERTY_SLAVE, CSRMESH_CHIP);
        }

        /**
         * Each public set names one hardware combination: the camera property, a processor, a
         * light model and, in all but the last set, the mesh chip.
         */
        public static final EnumSet<ProductType> s2lmCsrmeshFloodlightTypes = EnumSet.of(
                PROPERTY_CAMERA, S2LM_PROCESSOR, CSRMESH_CHIP, FLOODLIGHT_MODEL);
        public static final EnumSet<ProductType> s2lmCsrmeshPorchlightTypes = EnumSet.of(PROPERTY_CAMERA,
                S2LM_PROCESSOR, CSRMESH_CHIP, PORCHLIGHT_MODEL);
        public static final EnumSet<ProductType> s2lmCsrmeshRetrofitTypes = EnumSet.of(
                PROPERTY_CAMERA, S2LM_PROCESSOR, CSRMESH_CHIP, RETROFIT_MODEL);
        public static final EnumSet<ProductType> a5sCsrmeshRetrofitTypes = EnumSet.of(
                PROPERTY_CAMERA, A5S_PROCESSOR, CSRMESH_CHIP, RETROFIT_MODEL);
        public static final EnumSet<ProductType> a5sCsrmeshPorchlightTypes = EnumSet.of(PROPERTY_CAMERA,
                A5S_PROCESSOR, CSRMESH_CHIP, PORCHLIGHT_MODEL);
        public static final EnumSet<ProductType> a5sPorchlightTypes = EnumSet.of(PROPERTY_CAMERA,
                A5S_PROCESSOR, PORCHLIGHT_MODEL);

    }

}
