/*
 * Runs one of two UI actions on a stored target, chosen by kind: kind 0 calls i(false) on a
 * DefaultTimeBar, and any other kind shows an alert on an AddCompanionsActivity and then proceeds.
 */
package unnamed;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

public final class UiActionRunnable implements Runnable
{
    public final Object target; // view or activity
    public final int kind;      // type of this UiActionRunnable.

    public UiActionRunnable(final Object uiComponent, final int type)
    {
            kind = type;
            target = uiComponent;
    }

    @Override
    public final void run()
    {

        switch(kind)
        {
            case 0:
                 ((DefaultTimeBar) target).i(false);
                 break;

            default:
                // For this branch the target must be an AddCompanionsActivity, or the cast throws
                // ClassCastException; the alert text formats companionName into a string resource.
                final AddCompanionsActivity activity = (AddCompanionsActivity)target;
                activity.showAlert(activity.getString(2131821495, activity.companionName), activity.getString(2131821115), true);
                activity.proceed(activity,  null, true);
                break;
        }

    }
}
