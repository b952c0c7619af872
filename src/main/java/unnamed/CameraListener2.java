/*
 * Extends CameraUpdate with a callback that receives the change request together with the current
 * Camera.
 */
package unnamed;

import com.raldevia.kuna.models.Camera;

public interface CameraListener2 extends CameraUpdate {

    interface CameraEventListener{
        void onCameraChanged(CameraListener2 changeRequest, Camera current);
    }

}
