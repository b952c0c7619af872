package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.activities.CustomGreetingsActivity;
import com.raldevia.kuna.models.CustomGreeting;

import org.json.JSONException;

/**
 * Renames a saved custom greeting: PATCHes its name to the user's custom message of its slot
 * (the customMessage endpoint), stores the greeting and refreshes the greetings screen.
 */
public class GreetingSaveTask extends ApiResponse {
    public final CustomGreeting greeting;
    public final CustomGreetingsActivity host;

    public GreetingSaveTask(Context context, String token, CustomGreeting greeting, CustomGreetingsActivity host) {
        super(context, token);
        this.greeting = greeting;
        this.host = host;
        this.endpointKey = "customMessage";
        this.pathParameter = String.valueOf(greeting.getSlot());
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        parameters.put("name", greeting.getName());
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (hasError()) {
            return;
        }
        try {
            GreetingUpdateTask.readGreeting(responseJson, greeting);
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            errorCode = -5;
        }
    }

    @Override
    public void onComplete2() {
        host.progressHelper.dismiss();
        if (hasError()) {
            DialogUtils.showApiError(host, 2131821684, this);
            return;
        }
        KunaApplication.daoSession.insertOrReplace(greeting);
        GreetingListFragment list = host.findFragment(GreetingListFragment.class);
        if (list != null) {
            list.refresh();
        }
    }
}
