/*
 * Static helpers gathered in one class: greeting-name lists and message-code lookups for cameras,
 * routing into custom greetings, permission and app-op checks, instant-app detection, coroutine
 * result wrapping, a reflective proto debug dump, and small utilities. The greeting methods share
 * one code scheme. Codes 0 to 14 are the fixed names built by getGreetingNames, and codes from 15
 * up are custom greetings from CustomGreetingStore. isInstantApp caches its answer in static
 * fields keyed by the application context. Instances serve as a no-argument factory of empty lists
 * and as a supplier of an integer flag value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.CustomGreetingsActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.CustomGreeting;
import com.raldevia.kuna.models.Timezone;
import com.raldevia.kuna.models.User;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class GreetingUtils implements InstanceFactory, Supplier {

    /**
     * Application context for which cachedInstantApp was computed; isInstantApp reuses that answer
     * only for this same context.
     */
    public static Context cachedContext;
    /**
     * Last instant-app answer; null while no answer is held.
     */
    public static Boolean cachedInstantApp;
    public static Method cachedMethod;
    public static boolean cachedMethodFetched;
    public static SharedState sharedState;
    public static final int[] mpegLayerCodes = new int[] {1, 2, 3, 6};
    /**
     * getFrameLength indexes this table by sample-rate index and branches on the exact values
     * 44100 and 32000.
     */
    public static final int[] sampleRates = new int[] {48000, 44100, 32000};
    public static final int[] lowSampleRates = new int[] {24000, 22050, 16000};
    public static final int[] channelCounts = new int[] {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Has 19 entries, like frameSizes; getFrameLength reads both tables at half of its code
     * argument.
     */
    public static final int[] bitrates = new int[] {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] frameSizes = new int[] {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
    public static final Symbol UNLOCK_FAIL = new Symbol("UNLOCK_FAIL");
    public static final Symbol LOCKED = new Symbol("LOCKED");
    public static final Symbol UNLOCKED = new Symbol("UNLOCKED");
    public static final EmptyLock EMPTY_LOCKED = new EmptyLock(GreetingUtils.LOCKED);
    public static final EmptyLock EMPTY_UNLOCKED = new EmptyLock(GreetingUtils.UNLOCKED);
    /**
     * Shared instance for the InstanceFactory and Supplier roles.
     */
    public static final GreetingUtils INSTANCE = new GreetingUtils();
    public static final Iterator DEFAULT_ITERATOR = new DefaultIterator();
    public static final Iterable DEFAULT_ITERABLE = new DefaultIterable();

    public GreetingUtils() {}

    public GreetingUtils(InitMarker marker) {}

    /**
     * Frame length for the given sample rate index and frame size code; -1 when out of range.
     */
    public static int getFrameLength(int sampleRateIndex, int bitrateIndex) {
        int frameLength = -1;
        // Codes come in pairs that share one table row; at 44100 the odd member of a pair adds one
        // to the size before doubling.
        int halfIndex = bitrateIndex / 2;
        // Out-of-range indices leave -1. halfIndex must be below 19, so code values 0 to 37 are
        // accepted.
        if ((sampleRateIndex >= 0) && (sampleRateIndex < sampleRates.length) && (bitrateIndex >= 0) && (halfIndex < frameSizes.length)) {
            if (sampleRates[sampleRateIndex] == 44100) {
                // Example: sample-rate index 1 (44100) with code 5 gives half 2, so (104 + 1) * 2
                // = 210.
                frameLength = (frameSizes[halfIndex] + bitrateIndex % 2) * 2;
            } else {
                // Other rates ignore the code's low bit and scale the bitrate entry. Code 5 gives
                // 48, so 48000 yields 192 and 32000 yields 288.
                int frameSize = bitrates[halfIndex];
                if (sampleRates[sampleRateIndex] == 32000) {
                    frameLength = frameSize * 6;
                } else {
                    frameLength = frameSize * 4;
                }
            }
        }
        return frameLength;
    }

    /**
     * Checks the permission for this process's own pid, uid and package name.
     */
    public static int checkCallerPermission(Context context, String permission) {
        return checkPermissionAndOp(context, permission, android.os.Process.myPid(), android.os.Process.myUid(), context.getPackageName());
    }

    /**
     * The result comes from two layers: the runtime permission check first, then the app op tied
     * to that permission, if it has one.
     */
    public static int checkPermissionAndOp(Context context, String permission, int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        String op;
        // permissionToOp exists only from API 23; before that no op is looked up, so the
        // permission check alone decides.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            op = AppOpsManager.permissionToOp(permission);
        } else {
            op = null;
        }

        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        }

        // With no package given, the first package sharing the uid is used instead; a uid with no
        // packages counts as denied.
        if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packageNames[0];
        }

        int mode;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            // noteProxyOpNoThrow records the operation as done on behalf of that package and
            // returns its mode instead of throwing when it is denied.
            mode = appOpsManager.noteProxyOpNoThrow(op, packageName);
        } else {
            mode = AppOpsManager.MODE_IGNORED;
        }

        // -2: denied by the app op
        return mode == AppOpsManager.MODE_ALLOWED ? PackageManager.PERMISSION_GRANTED : -2;
    }

    /**
     * Users who have seen the intro and are eligible go to the screen or get a paywall event;
     * everyone else is shown the intro dialog.
     */
    public static void openCustomGreetings(AppCompatActivity activity, User user, Camera camera) {
        boolean subscribed = user != null && user.isEligibleForCustomGreetings();
        // AppConfig.getInstance is called, and must return non-null, before the static prefs are
        // read.
        Objects.requireNonNull(AppConfig.getInstance(activity));
        if (AppConfig.prefs.getBoolean("introducedToCustomGreetings", false) && subscribed) {
            if (camera != null) {
                // A true subscribed value guarantees user is non-null here. PaywallEvent(true,
                // false) marks a camera without a subscription for a user not on trial;
                // PaywallEvent(false, true) marks missing firmware support.
                if (camera.getSubscription() == null && !user.isOnTrial()) {
                    EventBus.getDefault().post(new PaywallEvent(true, false));
                } else if (!camera.hasCustomGreetingsFirmwareSupport()) {
                    EventBus.getDefault().post(new PaywallEvent(false, true));
                } else {
                    activity.startActivity(new Intent(activity, CustomGreetingsActivity.class));
                }
            } else {
                // Without a camera there is nothing to check, so the screen opens directly.
                activity.startActivity(new Intent(activity, CustomGreetingsActivity.class));
            }
        } else {
            androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            int dialogId = CustomGreetingsIntroDialog.DIALOG_ID;
            Bundle bundle = new Bundle();
            // The dialog receives the camera, which may be null, under the key camera.
            bundle.putParcelable("camera", camera);
            CustomGreetingsIntroDialog dialog = new CustomGreetingsIntroDialog();
            dialog.setArguments(bundle);
            dialog.show(transaction, null);
        }
    }

    /**
     * Maps a displayed name to the id used for playback: built-in names give their code, and
     * custom names give their stored audio message id. Example: a name at position 17 picks entry
     * 2 of the camera's live-view custom list; if that list is shorter, 17 itself is returned. A
     * name not found gives -1. indexOf takes the first match, so a custom name equal to a built-in
     * one resolves to the built-in code.
     */
    public static int getGreetingAudioId(Context context, String name, String cameraId) {
        List<String> names = getGreetingNames(context, cameraId);
        int indexCorrection = 0;
        int index = names.indexOf(name);
        if (isCustomGreetingIndex(index)) {
            indexCorrection = index - 15;
            int absValue = Math.abs(indexCorrection);

            // The offset from 15 selects the entry in the live-view custom list.
            List<CustomGreeting> customGreetings = CustomGreetingStore.getGreetingsForLiveView(cameraId);
            CustomGreeting greeting = null;
            if (absValue < customGreetings.size()) {
                greeting = customGreetings.get(absValue);
            }

            if (greeting != null) {
                return greeting.getAudioMessageId();
            } else {
                return index;
            }
        } else {
            return index;
        }
    }

    /**
     * Codes 15 and up are custom greetings; 0 to 14 are the fixed names of getGreetingNames.
     */
    public static boolean isCustomGreetingIndex(int index) {
        return index >= 15;
    }

    /**
     * Resolves a message code to a display name. An unknown custom code, or a built-in code past
     * the end of the list, gives an empty string.
     */
    public static String getGreetingName(Context context, String cameraId, int messageCode) {
        if (isCustomGreetingIndex(messageCode)) {
            // Custom codes are looked up by code in the store, not by list position.
            CustomGreeting greeting = CustomGreetingStore.findGreeting(cameraId, messageCode);
            if (greeting != null) {
                return greeting.getCustomName();
            } else {
                return "";
            }
        } else {
            List<String> names = getGreetingNames(context, cameraId);
            if (messageCode < names.size()) {
                return names.get(messageCode);
            } else {
                return "";
            }
        }
    }

    /**
     * Builds the live-view picker list in this order: custom names (only when the camera allows
     * them for the current user and has an id), the page call, seasonal greetings, build-gated
     * ones, then everyday phrases. Positions here do not follow the codes of getGreetingNames;
     * getGreetingAudioId turns a name back into a code.
     */
    public static List<Object> getLiveViewGreetingNames(Context context, Camera camera) {
        List<Object> greetings = new ArrayList<>();
        String cameraId = camera.getBasicUserId();

        if (camera.shouldShowCustomGreetingsOnLiveView(UserRepository.getCurrentUser()) && cameraId != null) {
            List<CustomGreeting> customGreetings = CustomGreetingStore.getGreetingsForLiveView(cameraId);

            for (CustomGreeting greeting : customGreetings) {
                greetings.add(greeting.getCustomName());
            }
        }

        greetings.add(context.getString(R.string.page_call_title, "\uD83D\uDD14"));

        if (DateFormatter.isInSeptemberWindow(new DateTime())) {
            greetings.add(context.getString(R.string.halloween_greeting, "\uD83D\uDC7B"));
            greetings.add(context.getString(R.string.scary_halloween_greeting, "\uD83D\uDE31"));
        }

        // Holiday entries need both camera build 10257 or later and the holiday date window.
        if (camera.getBuild() >= 10257 && DateFormatter.isInHolidayWindow(new DateTime())) {
            greetings.add(context.getString(R.string.universal_christmas_greeting, "\uD83C\uDF89"));
            greetings.add(context.getString(R.string.universal_christmas_hymn, "\u2744"));
            greetings.add(context.getString(R.string.christmas_surprise, "\uD83C\uDF84"));
            greetings.add(context.getString(R.string.grandma_xmas, DeviceHelper.getGrandmaEmoji()));
            greetings.add(context.getString(R.string.grandpa_xmas, DeviceHelper.getGrandpaEmoji()));
        }

        // Build 10237 or later adds the security video and dog tag entries, plus the birthday song
        // inside its date window.
        if (camera.getBuild() >= 10237) {
            if (DateFormatter.isInNovemberWindow(new DateTime())) {
                greetings.add(context.getString(R.string.girl_dog_birthday_song, DeviceHelper.getBirthdayEmoji()));
            }
            greetings.add(context.getString(R.string.security_video, "\uD83C\uDFA5"));
            greetings.add(context.getString(R.string.dog_tag, "\uD83D\uDC15"));
        }

        greetings.add(context.getString(R.string.hello_greeting));
        greetings.add(context.getString(R.string.intrusion_greeting));
        greetings.add(context.getString(R.string.please_greeting));
        greetings.add(context.getString(R.string.do_not_disturb_greeting));

        // Drops the entry added last, the do-not-disturb greeting, so it never appears in this
        // list.
        greetings.remove(greetings.size() - 1);
        return greetings;
    }

    /**
     * A name's position equals its message code. The fixed names fill 0 to 14 in code order, and
     * the id's custom names follow from 15, matching isCustomGreetingIndex. A null id gives only
     * the 15 fixed names.
     */
    public static List<String> getGreetingNames(Context context, String basicUserId) {
        List<String> greetingNames = new ArrayList<>();
        greetingNames.add(0, context.getString(R.string.hello_greeting));
        greetingNames.add(1, context.getString(R.string.intrusion_greeting));
        greetingNames.add(2, context.getString(R.string.please_greeting));
        greetingNames.add(3, context.getString(R.string.page_call_title, "\uD83D\uDD14"));
        greetingNames.add(4, context.getString(R.string.halloween_greeting, "\uD83D\uDC7B"));
        greetingNames.add(5, context.getString(R.string.scary_halloween_greeting, "\uD83D\uDE31"));
        greetingNames.add(6, context.getString(R.string.dog_tag, "\uD83D\uDC15"));
        greetingNames.add(7, context.getString(R.string.girl_dog_birthday_song, DeviceHelper.getBirthdayEmoji()));
        greetingNames.add(8, context.getString(R.string.security_video, "\uD83C\uDFA5"));
        greetingNames.add(9, context.getString(R.string.universal_christmas_greeting, "\uD83C\uDF89"));
        greetingNames.add(10, context.getString(R.string.do_not_disturb_greeting));
        greetingNames.add(11, context.getString(R.string.universal_christmas_hymn, "\u2744"));
        greetingNames.add(12, context.getString(R.string.christmas_surprise, "\uD83C\uDF84"));
        greetingNames.add(13, context.getString(R.string.grandma_xmas, DeviceHelper.getGrandmaEmoji()));
        greetingNames.add(14, context.getString(R.string.grandpa_xmas, DeviceHelper.getGrandpaEmoji()));

        if (basicUserId != null) {
            List<CustomGreeting> customGreetings = CustomGreetingStore.getAllGreetings(basicUserId);
            for (CustomGreeting greeting : customGreetings) {
                greetingNames.add(greeting.getCustomName());
            }
        }

        return greetingNames;
    }

    /**
     * Loads every stored Timezone through the application's static DAO session, which must already
     * be set.
     */
    public static List<Timezone> loadTimezones() {
        return (List<Timezone>) KunaApplication.daoSession.loadAll(Timezone.class);
    }

    /**
     * synchronized so the two cache fields are always read and written together.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cached = cachedContext;
        // A cached answer is reused only for the identical application context; any other context
        // recomputes.
        if (cached != null) {
            Boolean result = GreetingUtils.cachedInstantApp;
            if (result != null && cached == applicationContext) {
                return result;
            }
        }
        // Cleared first so that, if the lookup below throws, the next call recomputes instead of
        // reusing an old answer.
        GreetingUtils.cachedInstantApp = null;
        // From Android O the package manager answers directly; earlier, the presence of the
        // instant-apps runtime class on the class loader decides.
        if (ApiLevels.isAtLeastO()) {
            GreetingUtils.cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                GreetingUtils.cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                GreetingUtils.cachedInstantApp = Boolean.FALSE;
            }
        }
        cachedContext = applicationContext;
        return GreetingUtils.cachedInstantApp;
    }

    /**
     * Throws the exception held by a Result.Failure and does nothing for any other value. rethrow
     * passes the throwable on unchanged, so checked exceptions escape without being wrapped.
     */
    public static final void throwOnFailure(Object obj) {
        try {
            if (obj instanceof Result.Failure) {
                throw ((Result.Failure) obj).exception;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Appends a readable dump of a proto message (fields and has/get pairs) or of a single value.
     */
    public static void appendDebugString(String value, Object obj, StringBuffer indent, StringBuffer out) throws IllegalAccessException, InvocationTargetException {
        if (obj != null) {
            if (obj instanceof ProtoMessage) {
                // Saved indent length, restored after the nested block so that sibling fields
                // print at the outer level.
                int length = indent.length();
                // A named message prints as name < ... > with its body indented two more spaces;
                // the top-level call passes null and gets no wrapper.
                if (value != null) {
                    out.append(indent);
                    out.append(toSnakeCase(value));
                    out.append(" <\n");
                    indent.append("  ");
                }
                Class<?> cls = obj.getClass();
                for (Field field : cls.getFields()) {
                    int modifiers = field.getModifiers();
                    String name = field.getName();
                    // Keeps public (bit 1), non-static (bit 8) fields, and skips cachedSize and
                    // names that begin or end with an underscore.
                    if (!"cachedSize".equals(name) && (modifiers & 1) == 1 && (modifiers & 8) != 8 && !name.startsWith("_") && !name.endsWith("_")) {
                        Class<?> fieldType = field.getType();
                        Object fieldValue = field.get(obj);
                        // Each element of a repeated field prints as its own entry under the field
                        // name; a byte array stays whole and prints as one quoted string.
                        if (fieldType.isArray() && fieldType.getComponentType() != Byte.TYPE) {
                            int count = fieldValue == null ? 0 : Array.getLength(fieldValue);
                            for (int i = 0; i < count; i++) {
                                appendDebugString(name, Array.get(fieldValue, i), indent, out);
                            }
                        } else {
                            appendDebugString(name, fieldValue, indent, out);
                        }
                    }
                }
                // Accessor-style properties: for each setX with matching hasX and getX, the value
                // is dumped when hasX returns true. A setter lacking either partner is skipped
                // through NoSuchMethodException.
                for (Method method : cls.getMethods()) {
                    String methodName = method.getName();
                    if (methodName.startsWith("set")) {
                        String substring = methodName.substring(3);
                        try {
                            if (((Boolean) cls.getMethod("has" + substring, new Class[0]).invoke(obj, new Object[0])).booleanValue()) {
                                appendDebugString(substring, cls.getMethod("get" + substring, new Class[0]).invoke(obj, new Object[0]), indent, out);
                            }
                        } catch (NoSuchMethodException ignored) {
                        }
                    }
                }
                if (value != null) {
                    indent.setLength(length);
                    out.append(indent);
                    out.append(">\n");
                }
            } else {
                // Leaf values print on one line as the snake_case name, a colon and the value.
                String snakeCase = toSnakeCase(value);
                out.append(indent);
                out.append(snakeCase);
                out.append(": ");
                if (obj instanceof String) {
                    String str = (String) obj;
                    // Strings over 200 characters are cut to 200 and followed by [...], unless
                    // they start with http.
                    if (!str.startsWith("http") && str.length() > 200) {
                        str = str.substring(0, 200) + "[...]";
                    }
                    String sanitized = sanitizeString(str);
                    out.append("\"");
                    out.append(sanitized);
                    out.append("\"");
                } else if (obj instanceof byte[]) {
                    byte[] bytes = (byte[]) obj;
                    out.append('\"');
                    for (int i = 0; i < bytes.length; i++) {
                        int b = bytes[i] & 255;
                        // Backslash and double quote get a backslash in front. Other bytes outside
                        // 32 to 126 become a backslash and three octal digits, for example 10 as
                        // \012.
                        if (b == 92 || b == 34) {
                            out.append('\\');
                        } else if (b < 32 || b >= 127) {
                            out.append(String.format("\\%03o", new Object[]{Integer.valueOf(b)}));
                            continue;
                        }
                        out.append((char) b);
                    }
                    out.append('\"');
                } else {
                    out.append(obj);
                }
                out.append("\n");
            }
        }
    }

    @Override
    public Object create() {
        // Each call yields a new, empty, mutable list.
        return new ArrayList<>();
    }

    @Override
    public Object get() {
        FlagSet defaults = FlagDefaults.DEFAULT;
        // The flag value is narrowed to int and returned boxed as an Integer.
        return (int) FlagProvider.INSTANCE.getFlags().getValue();
    }

    /**
     * Wraps the exception in a Result.Failure, the form throwOnFailure rethrows.
     */
    public static final Object failedResult(Throwable exception) {
        return new Result.Failure(exception);
    }

    /**
     * Turns a CompletedExceptionally state back into a failed Result; any other value passes
     * through as the success value.
     */
    public static final Object unwrapResult(Object obj, Resumable continuation) {
        if (obj instanceof CompletedExceptionally) {
            Throwable th = ((CompletedExceptionally) obj).cause;
            // Stack recovery runs only when the debug flag is on and the continuation can supply
            // stack frames.
            if (DebugFlags.RECOVER_STACK_TRACES && continuation instanceof CoroutineStackFrame) {
                th = StackTraceRecovery.recoverFromStackFrame(th, (CoroutineStackFrame) continuation);
            }
            return failedResult(th);
        }
        return obj;
    }

    /**
     * Reverse of unwrapResult: a failed Result becomes CompletedExceptionally, and a success is
     * kept, wrapped with the cancellation callback when one is given.
     */
    public static final Object wrapResult(Object obj, CancellationCallback onCancellation) {
        Throwable exception = Result.exceptionOrNull(obj);
        if (exception == null) {
            if (onCancellation != null) {
                obj = new CompletedWithCancellation(obj, onCancellation);
            }
            return obj;
        }
        return new CompletedExceptionally(exception, false, 2);
    }

    /**
     * Returns the google_app_id string resource from the named package, or from the helper's
     * resource package when the name is null or empty. Returns null when the resource is absent.
     */
    public static String getGoogleAppId(Context context, String key, String packageName) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? ResourcePackageHelper.getResourcePackageName2(context) : packageName);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException ignored) {
            return null;
        }
    }

    /**
     * True only when z3 is false, light motion is supported, z and z2 are both true, and the intro
     * preference is still false.
     */
    public static boolean shouldShowLightMotionIntro(AppConfig appConfig, boolean z, boolean z2, boolean z3) {
        return !z3 && appConfig.isLightMotionSupported() && z && !AppConfig.prefs.getBoolean("introducedToLightMotionSensitivityKey", false) && z2;
    }

    /**
     * The tutorial follows the intro: it needs the intro preference already true and the tutorial
     * preference still false. It can therefore never be due on the same call as
     * shouldShowLightMotionIntro.
     */
    public static boolean shouldShowLightMotionTutorial(AppConfig appConfig, boolean z, boolean z2, boolean z3) {
        boolean show = false;
        if (!z3) {
            Objects.requireNonNull(appConfig);
            if (AppConfig.prefs.getBoolean("introducedToLightMotionSensitivityKey", false) && z && z2
                    && !AppConfig.prefs.getBoolean("lightMotionSensitivityTutorial", false)) {
                show = true;
            }
        }
        return show;
    }

    public static final ResourceStats.Key createKey(String name) {
        return new ResourceStats.Key<>(name);
    }

    /**
     * Lowercases the first character and puts an underscore before each later uppercase letter, so
     * FooBar and fooBar both give foo_bar.
     */
    public static String toSnakeCase(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (i != 0) {
                if (Character.isUpperCase(charAt)) {
                    stringBuffer.append('_');
                    charAt = Character.toLowerCase(charAt);
                }
            } else {
                charAt = Character.toLowerCase(charAt);
            }
            stringBuffer.append(charAt);
        }
        return stringBuffer.toString();
    }

    private static String sanitizeString(String str) {
        int length = str.length();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt < ' ' || charAt > '~' || charAt == '\"' || charAt == '\'') {
                sb.append(String.format("\\u%04x", Integer.valueOf(charAt)));
            } else {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }

    /**
     * Skips the case where both are the same object, since a throwable cannot suppress itself.
     */
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        if (throwable != exception) {
            PlatformImplementations.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    /**
     * Suspends until the Play services task finishes. A task that has already finished returns its
     * result, or throws its exception or a CancellationException, without suspending.
     */
    public static final Object awaitTask(com.google.android.gms.tasks.Task task, Resumable continuation) {
        try {
            Object result;
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }
                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                result = task.getResult();
            } else {
                // Otherwise a cancellable continuation is resumed by a completion listener, and
                // getResult gives either the value or the suspension marker.
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(DateFormatter.intercepted(continuation), 1);
                cancellable.initCancellability();
                task.addOnCompleteListener(DirectExecutor.INSTANCE, new ResumeOnCompleteListener<>(cancellable));
                result = cancellable.getResult();
            }
            return result;
        } catch (Throwable th) {
            // Checked exceptions from the task escape unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Looks up key in parallel arrays and returns the value at the first match. A null key matches
     * a null entry, extra entries in the longer array are ignored, and no match gives null.
     */
    public static String mapValue(String key, String[] keys, String[] values) {
        int length = Math.min(keys.length, values.length);
        for (int i = 0; i < length; i++) {
            String k = keys[i];
            if (key == null && k == null) {
                return values[i];
            } else if (key != null && key.equals(k)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * A null throwable is ignored. The time and the calling thread are captured now, while the
     * logging task runs on the controller's background worker.
     */
    public static void recordException(Throwable throwable) {
        Analytics analytics = Analytics.getInstance();
        if (throwable != null) {
            CrashController controller = analytics.core.controller;
            Thread thread = Thread.currentThread();
            Objects.requireNonNull(controller);
            long currentTimeMillis = System.currentTimeMillis();
            BackgroundWorker worker = controller.backgroundWorker;
            LogExceptionTask task = new LogExceptionTask(controller, currentTimeMillis, throwable, thread);
            Objects.requireNonNull(worker);
            worker.submit(new WorkerTask(worker, task));
        }
    }

    /**
     * Acts only when a connection exists and the editor has no hint. The nearest ancestor that is
     * a TextProvider supplies the hint, and the walk stops at the first parent that is not a View.
     */
    public static InputConnection setHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                if (parent instanceof TextProvider) {
                    editorInfo.hintText = ((TextProvider) parent).getText();
                    break;
                }
                parent = parent.getParent();
            }
        }
        return inputConnection;
    }

    /**
     * The list must be mutable: a 0-to-0 placeholder animator is inserted at its front, lasting
     * the longest start delay plus duration, so the set spans every animation. Example: one
     * animator with delay 100 and duration 200 and one with delay 0 and duration 250 give a 300
     * placeholder.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, List list) {
        int size = list.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        list.add(0, placeholder);
        animatorSet.playTogether(list);
    }

    /**
     * Hash map capacity needed to hold the given number of entries without resizing.
     */
    public static final int growCapacity(int currentCapacity) {
        // Negative values are returned unchanged.
        if (currentCapacity < 0) {
            return currentCapacity;
        }
        if (currentCapacity < 3) {
            // Below 3, one extra slot is added, so 2 gives 3.
            return currentCapacity + 1;
        }
        if (currentCapacity < 1073741824) {
            // Otherwise the value is divided by the 0.75 load factor, one is added and the sum
            // truncated: 12 gives 17, 3 gives 5.
            return (int) ((((float) currentCapacity) / 0.75f) + 1.0f);
        }
        // From 2^30 up, the result is Integer.MAX_VALUE.
        return Integer.MAX_VALUE;
    }

    /**
     * The unchecked generic cast lets any throwable, checked or not, be thrown without a throws
     * clause. Callers write throw rethrow(th) even though it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
