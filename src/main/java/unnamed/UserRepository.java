package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.User;

import java.util.List;
import java.util.Locale;

/**
 * Static helpers: the signed-in user stored in the local database, the light settings' dusk and
 * dawn offset levels, and showing or finding a screen's fragment.
 */
public class UserRepository {

    /**
     * The offset seek bars run 0..24 and the middle level means no offset; each level moves the
     * offset by 5 minutes, so the levels cover an hour either way. Offsets are kept in seconds,
     * like the light schedules' times.
     */
    public static final int OFFSET_LEVEL_ZERO = 12;
    public static final int OFFSET_STEP_SECONDS = 5 * 60;

    /**
     * The one user the app stores (written by the user requests), or null before the first load.
     */
    public static User getCurrentUser() {
        // Loads every stored user and takes the first; an empty table means no user has been
        // loaded yet.
        List<User> users = KunaApplication.daoSession.getUserDao().loadAll();
        if (users.isEmpty()) {
            return null;
        }
        return users.get(0);
    }

    /**
     * For example, level 0 gives -3600 s, level 12 gives 0 and level 24 gives +3600 s.
     */
    public static int levelToOffset(int level) {
        return (level - OFFSET_LEVEL_ZERO) * OFFSET_STEP_SECONDS;
    }

    public static int offsetToLevel(int offset) {
        // Rounds to the nearest level and clamps to 0..24. For example, 400 s gives 13, 5000 s
        // gives 24 instead of 29, and -150 s rounds up to level 12.
        int level = OFFSET_LEVEL_ZERO + Math.round(offset / (float) OFFSET_STEP_SECONDS);
        return Math.max(0, Math.min(2 * OFFSET_LEVEL_ZERO, level));
    }

    /**
     * The offset of a level in signed minutes, e.g. level 9 gives "-15 min" and level 12 "0 min".
     */
    public static String formatOffset(Context context, int level) {
        // The division is exact: a level's offset is always a multiple of 300 s.
        int minutes = levelToOffset(level) / 60;
        // Only positive values get a "+"; negative values carry their own "-" and zero has no
        // sign.
        return String.format(Locale.getDefault(), minutes > 0 ? "+%d min" : "%d min", minutes);
    }

    /**
     * Replaces the content of the container with the fragment, optionally on the back stack and
     * with a fade.
     */
    public static void showFragment(Fragment fragment, FragmentActivity activity, int containerId, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        }
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            // With a null name the entry can only be popped in order, not by name.
            transaction.addToBackStack(null);
        }
        // commit throws if the activity has already saved its state.
        transaction.commit();
    }

    /**
     * The fragment shown in the container, or null when there is none or it is not of the type.
     */
    public static <T extends Fragment> T findFragment(FragmentActivity activity, int containerId, Class<T> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(containerId);
        // isInstance is false for null, so an empty container gives null.
        if (type.isInstance(fragment)) {
            return type.cast(fragment);
        }
        return null;
    }
}
