/*
 * Static greenDAO helpers over the application-wide DAO session. They look up a camera by serial
 * number, list cameras in several sort orders, count them with raw SQL, and delete a camera
 * together with its light schedules. getCameraImageBytes builds on findCameraBySerial and returns
 * null when no camera matches.
 */
package unnamed;

import android.database.Cursor;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.CameraDao;
import com.raldevia.kuna.models.LightSchedule;
import com.raldevia.kuna.models.LightScheduleDao;

import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CameraQueries {

    public static Camera findCameraBySerial(String serial) {
        CameraDao dao = KunaApplication.daoSession.getCameraDao();
        QueryBuilder<Camera> queryBuilder = dao.queryBuilder();
        // Filters by serial number; unique is expected to return a single match or null.
        queryBuilder.where(CameraDao.Properties.SerialNumber.eq(serial));
        return queryBuilder.unique();
    }

    /**
     * Status is sorted descending first; cameras with the same status are then ordered by name
     * ascending.
     */
    public static List<Camera> listCamerasByStatus() {
        CameraDao dao = KunaApplication.daoSession.getCameraDao();
        QueryBuilder<Camera> queryBuilder = dao.queryBuilder();
        queryBuilder.orderDesc(CameraDao.Properties.Status);
        queryBuilder.orderAsc(CameraDao.Properties.Name);
        return queryBuilder.list();
    }

    /**
     * Cameras sharing a position fall back to ascending name order.
     */
    public static List<Camera> listCamerasByPosition() {
        CameraDao dao = KunaApplication.daoSession.getCameraDao();
        QueryBuilder<Camera> queryBuilder = dao.queryBuilder();
        queryBuilder.orderAsc(CameraDao.Properties.Position);
        queryBuilder.orderAsc(CameraDao.Properties.Name);
        return queryBuilder.list();
    }

    public static List<Camera> listCamerasByName() {
        CameraDao dao = KunaApplication.daoSession.getCameraDao();
        QueryBuilder<Camera> queryBuilder = dao.queryBuilder();
        queryBuilder.orderAsc(CameraDao.Properties.Name);
        return queryBuilder.list();
    }

    public static List<Camera> listNotOfflineCameras() {
        CameraDao dao = KunaApplication.daoSession.getCameraDao();
        QueryBuilder<Camera> queryBuilder = dao.queryBuilder();
        Property status = CameraDao.Properties.Status;
        Objects.requireNonNull(status);
        // The condition is the raw SQL fragment status <> 'offline'. Under SQL comparison rules a
        // NULL status yields NULL rather than true, so cameras with no status are also left out.
        queryBuilder.where(new WhereCondition.PropertyCondition(status, "<>?", "offline"));
        queryBuilder.orderAsc(CameraDao.Properties.Position);
        queryBuilder.orderAsc(CameraDao.Properties.Name);
        return queryBuilder.list();
    }

    /**
     * Light schedules with the camera's serial number are bulk-deleted before the camera itself.
     * The deletion does not detach entities, so LightSchedule objects already loaded in the
     * session's identity scope can stay cached. The two deletes are separate calls with no
     * transaction around them.
     */
    public static void deleteCamera(Camera camera) {
        LightScheduleDao dao = KunaApplication.daoSession.getLightScheduleDao();
        QueryBuilder<LightSchedule> queryBuilder = dao.queryBuilder();
        queryBuilder.where(LightScheduleDao.Properties.SerialNumber.eq(camera.getSerialNumber()));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        KunaApplication.daoSession.delete(camera);
    }

    public static int countCameras() {
        CameraDao dao = KunaApplication.daoSession.getCameraDao();
        // Builds and runs a COUNT(*) query over the camera table
        String tablename = dao.getTablename();
        String baseSql = "SELECT COUNT(*) FROM \"" + tablename + "\" T ";
        StringBuilder builder = new StringBuilder(baseSql);
        String sql = builder.toString();
        // The query has no placeholders, so an empty argument array is passed.
        Cursor cursor = dao.getDatabase().rawQuery(sql, new String[0]);
        long result;
        try {
            // Exactly one row with exactly one column is accepted; anything else raises
            // DaoException, and the cursor is still closed by the finally block.
            if (!cursor.moveToNext()) {
                throw new DaoException("No result for count");
            }
            if (!cursor.isLast()) {
                throw new DaoException("Unexpected row count: " + cursor.getCount());
            }
            if (cursor.getColumnCount() != 1) {
                throw new DaoException("Unexpected column count: " + cursor.getColumnCount());
            }
            result = cursor.getLong(0);
        } finally {
            cursor.close();
        }
        // The long count is narrowed to int, so a value above Integer.MAX_VALUE would wrap.
        return (int) result;
    }

    /**
     * Returns null both when no camera has this serial number and when the camera's own image
     * bytes are null.
     */
    public static byte[] getCameraImageBytes(String serialNumber) {
        Camera camera = findCameraBySerial(serialNumber);
        if (camera != null) {
            return camera.getImageBytes();
        }
        return null;
    }
}
