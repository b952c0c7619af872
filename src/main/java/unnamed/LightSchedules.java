package unnamed;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.LightSchedule;
import com.raldevia.kuna.models.LightScheduleDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Reads stored light schedules. A camera has at most one schedule per schedule type (weekday 1,
 * weekend 2): the table has a unique index on the pair.
 */
public class LightSchedules {

    /**
     * Returns null when the camera has no stored schedule of that type.
     */
    public static LightSchedule getSchedule(String serialNumber, int scheduleType) {
        // KunaApplication.daoSession must be set up before this is called.
        LightScheduleDao dao = KunaApplication.daoSession.getLightScheduleDao();
        QueryBuilder<LightSchedule> queryBuilder = dao.queryBuilder();
        queryBuilder.where(LightScheduleDao.Properties.SerialNumber.eq(serialNumber),
                LightScheduleDao.Properties.ScheduleType.eq(scheduleType));
        // unique() returns null when nothing matches. The unique index keeps a second matching row
        // from existing.
        return queryBuilder.unique();
    }
}
