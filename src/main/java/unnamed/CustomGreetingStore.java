package unnamed;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.CustomGreeting;
import com.raldevia.kuna.models.CustomGreetingDao;

import java.util.List;

/**
 * The custom greetings stored in the database, by owner (the camera's basic user id), in slot
 * order.
 */
public class CustomGreetingStore {

    /**
     * All slots of the owner, empty ones included.
     */
    public static List<CustomGreeting> getAllGreetings(String owner) {
        // Slots without a greeting have a null name and are still listed here.
        return KunaApplication.daoSession.getCustomGreetingDao().queryBuilder()
                .where(CustomGreetingDao.Properties.Owner.eq(owner))
                .orderAsc(CustomGreetingDao.Properties.Slot)
                .list();
    }

    /**
     * The owner's slots that hold a greeting, the ones the live view offers.
     */
    public static List<CustomGreeting> getGreetingsForLiveView(String owner) {
        return KunaApplication.daoSession.getCustomGreetingDao().queryBuilder()
                .where(CustomGreetingDao.Properties.Owner.eq(owner), CustomGreetingDao.Properties.Name.isNotNull())
                .orderAsc(CustomGreetingDao.Properties.Slot)
                .list();
    }

    /**
     * The owner's greeting with the given audio message id, or null.
     */
    public static CustomGreeting findGreeting(String owner, int audioMessageId) {
        // Stops at the first match; null when none.
        List<CustomGreeting> found = KunaApplication.daoSession.getCustomGreetingDao().queryBuilder()
                .where(CustomGreetingDao.Properties.Owner.eq(owner), CustomGreetingDao.Properties.AudioMessageId.eq(audioMessageId))
                .limit(1)
                .list();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Deletes every stored greeting of the owner. Their sound files are left on disk.
     */
    public static void clear(String owner) {
        // The delete runs in the database directly, and the greetings already loaded are not
        // detached by it.
        KunaApplication.daoSession.getCustomGreetingDao().queryBuilder()
                .where(CustomGreetingDao.Properties.Owner.eq(owner))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // The bulk delete bypasses the identity scope, so cached greetings are dropped too.
        KunaApplication.daoSession.getCustomGreetingDao().detachAll();
    }
}
