package unnamed;

import com.raldevia.kuna.R;
import android.content.Context;
import android.util.Base64;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.activities.CustomGreetingsActivity;
import com.raldevia.kuna.models.CustomGreeting;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a newly recorded custom greeting: PUTs its name and its WAV sound (base64) to the user's
 * custom message of its slot (the customMessage endpoint), stores the greeting the server returns
 * and takes the greetings screen back to the list.
 */
public class GreetingUpdateTask extends ApiResponse {
    public final CustomGreeting greeting;
    public final CustomGreetingsActivity host;

    public GreetingUpdateTask(Context context, String token, CustomGreeting greeting, CustomGreetingsActivity host) {
        super(context, token);
        this.greeting = greeting;
        this.host = host;
        this.endpointKey = "customMessage";
        // The slot number is the path parameter, so each slot saves to its own custom message.
        this.pathParameter = String.valueOf(greeting.getSlot());
        this.httpMethod = "put";
    }

    @Override
    public void prepare() {
        parameters.put("name", greeting.getName());
        parameters.put("slot", greeting.getSlot());
        File sound = greeting.getFile(context);
        // Sized by the file's length; a missing file gives length 0, and opening it then throws.
        byte[] bytes = new byte[(int) sound.length()];
        try (FileInputStream in = new FileInputStream(sound)) {
            int read = 0;
            // read may return fewer bytes than asked, so it loops until the buffer is full or the
            // stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are encoded; NO_WRAP keeps the base64 text free of line
            // breaks.
            parameters.put("audio", Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP));
        } catch (IOException e) {
            // Without its sound the server refuses the greeting, and the error is shown.
            GreetingUtils.recordException(e);
        }
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        // A failed request has no greeting to read.
        if (hasError()) {
            return;
        }
        try {
            readGreeting(responseJson, greeting);
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            // An unreadable answer is recorded and given error code -5.
            errorCode = -5;
        }
    }

    /**
     * Copies the fields the server sends for a custom message onto the greeting.
     */
    public static void readGreeting(JSONObject json, CustomGreeting greeting) throws JSONException {
        // Each field is optional and a missing one keeps the greeting's value; an audio_message_id
        // that is not a number throws.
        if (json.has("name")) {
            greeting.setName(json.getString("name"));
        }
        if (json.has("updated_at")) {
            greeting.setUpdatedAt(json.getString("updated_at"));
        }
        if (json.has("unique_file_id")) {
            greeting.setUniqueFileId(json.getString("unique_file_id"));
        }
        if (json.has("audio_message_id")) {
            greeting.setAudioMessageId(json.getInt("audio_message_id"));
        }
    }

    @Override
    public void onResultDelivered() {
        // Progress closes whatever the outcome.
        host.progressHelper.dismiss();
        if (hasError()) {
            DialogUtils.showApiError(host, R.string.unexpectedError, this);
            return;
        }
        // Stored only after a successful answer, with the fields the server returned.
        KunaApplication.daoSession.insertOrReplace(greeting);
        showSaved();
    }

    /**
     * Back to the list, which reloads the stored greetings.
     */
    public void showSaved() {
        // Pops only while the recorder is shown; otherwise the back stack is left alone.
        if (host.findFragment(GreetingRecorderFragment.class) != null) {
            host.getSupportFragmentManager().popBackStack();
        }
    }
}
