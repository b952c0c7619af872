/*
 * Picker contract whose nested listener is told which Camera was chosen and by which picker.
 */
package unnamed;

import com.raldevia.kuna.models.Camera;

public interface CameraPickerContract extends BaseInterface {

    interface CameraSelectionListener {
        void onCameraSelected(CameraPickerContract pickerContract, Camera camera);
    }

}
