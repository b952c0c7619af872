package unnamed;

import android.content.Context;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.RecordingPlan;
import com.raldevia.kuna.models.Subscription;
import com.raldevia.kuna.models.User;

import java.text.DateFormat;

import org.joda.time.format.ISODateTimeFormat;

/**
 * Texts the account and plan screens show about the user's plan and trial.
 */
public class PlanTextFormatter {

    /**
     * The longest plan covering the user's cameras (on trial, the longest stored plan), or null
     * without a user or plan. A free plan counts only when includeFree is true.
     */
    public static RecordingPlan getRecordingPlan(Context context, User user, boolean includeFree) {
        if (user == null) {
            return null;
        }
        // Only the cameras listCamerasByStatus returns count toward the longest plan.
        RecordingPlan plan = user.getLongestPlan(CameraQueries.listCamerasByStatus());
        // Unless includeFree is set, a free plan gives null, the same as having no plan.
        if (plan != null && plan.isFree() && !includeFree) {
            return null;
        }
        return plan;
    }

    /**
     * Where a recording dated date (ISO date-time) goes in a newest-first list: the index of the
     * first recording not newer than it, or the list's size when all are newer. -1 for an empty
     * list or a date that cannot be read.
     */
    public static int findInsertIndex(java.util.List<com.raldevia.kuna.models.Recording> recordings, String date) {
        // An empty list or a null date gives -1, not 0.
        if (recordings == null || recordings.isEmpty() || date == null) {
            return -1;
        }
        try {
            // Each entry is parsed inside the loop too, so one unreadable entry date also gives
            // -1.
            org.joda.time.DateTime target = ISODateTimeFormat.dateTime().parseDateTime(date);
            for (int i = 0; i < recordings.size(); i++) {
                org.joda.time.DateTime current = ISODateTimeFormat.dateTime().parseDateTime(recordings.get(i).getDate());
                // Equal dates count as not newer. For [10:00, 09:00] and 09:00 the index is 1,
                // before the existing entry.
                if (!current.isAfter(target)) {
                    return i;
                }
            }
            // Older than every entry, so it goes at the end.
            return recordings.size();
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }

    /**
     * The user's trial end date as a medium date in the default locale, or "" when the user has
     * no trial end.
     */
    public static String formatTrialEnd(Context context, User user) {
        // user must not be null; only getRecordingPlan checks for it.
        String trialEnd = user.getTrialEnd();
        if (trialEnd == null) {
            return "";
        }
        // trialEnd must be an ISO date-time, because parseDateTime throws otherwise.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(ISODateTimeFormat.dateTime().parseDateTime(trialEnd).toDate());
    }

    /**
     * The note under the plan list: while on trial, that billing starts when the trial ends; with
     * a subscription, how many cameras it covers and when its period ends; nothing on the free
     * plan.
     */
    public static String buildFooterText(Context context, User user, Subscription subscription, RecordingPlan plan) {
        // A trial takes precedence over any subscription or plan passed in.
        if (user.isOnTrial()) {
            return context.getString(R.string.notBilledUntilTrialEnd, formatTrialEnd(context, user));
        }
        if (subscription == null || plan == null || plan.isFree()) {
            return "";
        }
        int count = subscription.getSubscribedCount();
        // Exactly one camera uses its own string; 0 and 2 or more use the counted form.
        String cameras = count == 1 ? context.getString(R.string.activePlanCamerasOne)
                : context.getString(R.string.activePlanCamerasMany, count);
        return StringUtils.concat3(cameras, " ", context.getString(R.string.planEndsOn, subscription.getFormattedPeriodEnd()));
    }
}
