package unnamed;

import android.content.Context;

import com.raldevia.kuna.activities.CustomGreetingsActivity;
import com.raldevia.kuna.models.CustomGreeting;

/**
 * Renames a saved custom greeting: PATCHes only its name to the user's custom message of its slot
 * (the customMessage endpoint); the answer is read and stored as GreetingUpdateTask does, then the
 * greetings list is refreshed.
 */
public class GreetingSaveTask extends GreetingUpdateTask {

    public GreetingSaveTask(Context context, String token, CustomGreeting greeting, CustomGreetingsActivity host) {
        super(context, token, greeting, host);
        // PATCH, not PUT: only the name changes and the recorded sound stays.
        this.httpMethod = "patch";
    }

    /**
     * Replaces the parent's parameters, so neither audio nor slot is sent; the slot is already in
     * the path.
     */
    @Override
    public void prepare() {
        parameters.put("name", greeting.getName());
    }

    /**
     * Stays on the list and reloads it instead of leaving the recorder.
     */
    @Override
    public void showSaved() {
        GreetingListFragment list = host.findFragment(GreetingListFragment.class);
        if (list != null) {
            list.refresh();
        }
    }
}
