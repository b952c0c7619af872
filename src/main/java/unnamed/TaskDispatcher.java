/*
 * Dispatches calls from database, component, JSON and platform callbacks by kind. createComponents
 * returns the shared executor for kind 0 and otherwise goes to the sessions registrar. convert
 * wraps a database open failure for kind 0, tests a cursor for rows for kind 1, and reads the next
 * row's first column for other kinds. readJson parses a build-id record for kind 8 and a report
 * otherwise, while detectDeviceType and finish ignore the kind.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.util.Objects;

// Each instance serves several callback interfaces; the kind selects the behaviour.
public final class TaskDispatcher implements ComponentFactory, SQLiteStore.Function, PlatformInfo.Extractor,
        Listeners.Listener, Holders.Holder, JsonReaders.ObjectReader, ReportJson.Parser {
    /**
     * The constants are the instances in use. Kind numbers do not follow declaration order, and a
     * method with no case for a kind takes its default branch.
     */
    public static final TaskDispatcher OPEN_TIMEOUT = new TaskDispatcher(0);
    public static final TaskDispatcher HAS_ROWS = new TaskDispatcher(1);
    public static final TaskDispatcher LAST_ROW_ID = new TaskDispatcher(5);

    public static final TaskDispatcher SESSION_INFO = new TaskDispatcher(2);
    public final int kind;
    public static final TaskDispatcher DEVICE_TYPE = new TaskDispatcher(3);
    public static final TaskDispatcher BUILD_ID_READER = new TaskDispatcher(4);

    public static final TaskDispatcher ANDROID_SESSIONS = new TaskDispatcher(6);

    public static final TaskDispatcher RECORDING = new TaskDispatcher(7);

    public static final TaskDispatcher LOCAL_FILE = new TaskDispatcher(8);
    public static final TaskDispatcher NATIVE_BUILD = new TaskDispatcher(9);

    public TaskDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public Object createComponents(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                // Every kind other than 0 builds its result through the sessions registrar from
                // the container.
                return ExecutorSingleton.INSTANCE;
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public Object convert(Object first) {
        switch (this.kind) {
            case 0:
                // Kind 0 never returns: the argument is taken as the cause of a failed database
                // open and thrown inside DatabaseOpenException.
                throw new DatabaseOpenException("Timed out while trying to open db.", (Throwable) first);
            case 1:
                // Kind 1 gives true when the cursor has at least one row, without moving its
                // position.
                return ((Cursor) first).getCount() > 0;
            default: {
                Cursor cursor = (Cursor) first;
                // Other kinds advance the cursor one row and return its first column as a Long, or
                // null when no row is left. A cursor holding one row with 42 yields 42 on the
                // first call and null on a second call with the same cursor.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
        }
    }

    @Override
    public String detectDeviceType(Object second) {
        Context context = (Context) second;
        int i = Build.VERSION.SDK_INT;
        // Checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch features counts as tv.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        // Automotive is checked only on API 23 and up, and embedded only on API 26 and up. Older
        // devices, or ones with none of these features, get the empty string.
        if (i >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "";
        }
        return "embedded";
    }

    @Override
    public void finish(Object apiPlayerStatus) {
        // The argument must be an ApiPlayerStatus; any other type fails with ClassCastException.
        ApiPlayerStatus playerStatus = (ApiPlayerStatus) apiPlayerStatus;
        playerStatus.finish();
    }

    @Override
    public Object readJson(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 8: {
                reader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // Unknown keys are skipped so extra JSON fields are tolerated, and a repeated
                    // key keeps its last value.
                    switch (name) {
                        case "libraryName":
                            libraryName = reader.nextString();
                            Objects.requireNonNull(libraryName, "Null libraryName");
                            break;
                        case "arch":
                            arch = reader.nextString();
                            Objects.requireNonNull(arch, "Null arch");
                            break;
                        case "buildId":
                            buildId = reader.nextString();
                            Objects.requireNonNull(buildId, "Null buildId");
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // The required fields are checked only after endObject, so the whole object is
                // consumed first. Each absent field's name is added to one message, and all of
                // them are reported in a single exception.
                String missing = arch == null ? " arch" : "";
                if (libraryName == null) {
                    missing = Strings.concat(missing, " libraryName");
                }
                if (buildId == null) {
                    missing = Strings.concat(missing, " buildId");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
                }
                return new BuildIdInfo(arch, libraryName, buildId, null);
            }
            default:
                // Every kind other than 8 parses the object as a report.
                return ReportJson.parse(reader);
        }
    }
}
