/*
 * Writes setup events to the Android log at info level, as the session, the serial number and a
 * message.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.raldevia.kuna.models.Camera;

/**
 * Events of one camera setup session, written to the log with the camera's serial number.
 */
public final class SetupEvents {
    public static final SparseArray<String> messages = new SparseArray<>();

    static {
        messages.put(14, "camera owned by an unknown account");
        messages.put(15, "camera owned by another account");
        messages.put(17, "ownership check failed");
    }

    private SetupEvents() {
    }

    public static void log(Context context, String session, Camera camera, int event) {
        // Events without an entry in messages are logged as their number; a null camera logs
        // "null" as the serial.
        Log.i("SetupEvents", session + " " + (camera != null ? camera.getSerialNumber() : null) + ": "
                + messages.get(event, String.valueOf(event)));
    }
}
