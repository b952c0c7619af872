/*
 * Callback holding an activity and its two state bundles; dispatching it hands them to the owner
 * delegate's onInflate.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityDispatch implements ActivityCallback {
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle persistentState;
    public final ActivityComponent owner;

    public ActivityDispatch(ActivityComponent owner, Activity activity, Bundle savedState, Bundle persistentState) {
        this.activity = activity;
        this.savedState = savedState;
        this.persistentState = persistentState;
        this.owner = owner;
    }

    @Override
    public final void dispatch(ActivityEvent event) {
        // The event is not consulted: each dispatch repeats onInflate with the values captured at
        // construction.
        this.owner.delegate.onInflate(this.activity, this.savedState, this.persistentState);
    }

    @Override
    public final int priority() {
        return 0;
    }
}
