package unnamed;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.RecordingPlan;
import com.raldevia.kuna.models.RecordingPlanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The recording plans the server offers, as RecordingPlansRequest last stored them. Lookups go to
 * the database each time, so a fresh plans load is seen at once.
 */
public class PlanCatalog {

    /**
     * Returns null for a null id or when no stored plan has that id.
     */
    public static RecordingPlan getPlan(String planId) {
        if (planId == null) {
            return null;
        }
        // Goes to the database on every call, with no cache. load gives null for an unknown id.
        return KunaApplication.daoSession.getRecordingPlanDao().load(planId);
    }

    /**
     * Same as getPlan, including its null result.
     */
    public static RecordingPlan findPlanById(String planId) {
        return getPlan(planId);
    }

    /**
     * Like getPlan, but a plan id missing from the catalog gives the free plan, so the result can
     * be shown without a null check.
     */
    public static RecordingPlan findPlan(String planId) {
        RecordingPlan plan = getPlan(planId);
        // Never returns null.
        return plan != null ? plan : getFreePlan();
    }

    /**
     * The plan with the empty id. When the server list holds none, a bare plan with the empty id
     * stands for "no paid plan", so isFree() still holds.
     */
    public static RecordingPlan getFreePlan() {
        RecordingPlan plan = getPlan("");
        if (plan == null) {
            // A plan built here is not saved, so every call without a stored free plan builds a
            // new one.
            plan = new RecordingPlan();
            plan.setId("");
        }
        return plan;
    }

    /**
     * The plan a camera without a subscription is on.
     */
    public static RecordingPlan getDefaultPlan() {
        return getFreePlan();
    }

    /**
     * A trial gives the plan with the longest recording duration, as User.getLongestPlan does.
     * Returns null when no plans are stored.
     */
    public static RecordingPlan getTrialPlan() {
        QueryBuilder<RecordingPlan> queryBuilder = KunaApplication.daoSession.getRecordingPlanDao().queryBuilder();
        // Sorted descending, so the first row has the longest duration. Ties go to whichever row
        // the database returns first.
        queryBuilder.orderDesc(RecordingPlanDao.Properties.RecordingDuration);
        List<RecordingPlan> plans = queryBuilder.list();
        return plans.isEmpty() ? null : plans.get(0);
    }

    public static boolean isEmpty() {
        // This runs a count query on every call; isLoaded is its opposite.
        return KunaApplication.daoSession.getRecordingPlanDao().count() == 0;
    }

    public static boolean isLoaded() {
        return !isEmpty();
    }
}
