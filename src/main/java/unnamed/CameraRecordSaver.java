/*
 * Persists a camera's serial number and address as a CameraMapper record through the application's
 * shared DAO session.
 */
package unnamed;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.CameraMapper;

public class CameraRecordSaver {

    public static void saveCamera(final Camera camera) {
        CameraMapper cameraMapper = new CameraMapper();

        cameraMapper.setSerialNumber(camera.getSerialNumber());
        cameraMapper.setAddress(camera.getAddress());

        // insertOrReplace replaces a matching stored record instead of adding a second one.
        KunaApplication.daoSession.insertOrReplace(cameraMapper);
    }
}
