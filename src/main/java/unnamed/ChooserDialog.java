package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A choice of a named camera property; its listener is told the property chosen and the camera.
 */
public interface ChooserDialog {
    /**
     * Receives the chosen property name and the camera it applies to.
     */
    interface ChooserListener {
        void onLabelApplied(ChooserDialog sender, String propertyName, Camera camera);
    }
}
