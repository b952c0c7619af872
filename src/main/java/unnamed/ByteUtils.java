package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;

import org.greenrobot.greendao.AbstractDao;

/**
 * Clears what the app keeps on the device for the signed-in account: every table of the local
 * database (cameras, schedules, users, subscriptions, ...) and the session's entity cache.
 */
public class ByteUtils {
    public static void wipeLocalData(Context context) {
        // Rows are deleted first and the session cache is cleared after, so no cached entity
        // outlives its row.
        for (AbstractDao<?, ?> dao : KunaApplication.daoSession.getAllDaos()) {
            dao.deleteAll();
        }
        KunaApplication.daoSession.clear();
    }
}
