package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

import java.util.List;

/**
 * The cameras that the setup's Bluetooth search found (SearchCamera), one row each by name.
 * highlighted tells whether the list shows the found cameras' background.
 */
public class CameraSearchAdapter extends SectionedListAdapter<Camera> {
    public boolean highlighted;

    public CameraSearchAdapter(Context context, int textViewResourceId, List<Camera> cameras) {
        super(context, textViewResourceId, cameras);
    }

    /**
     * The row text is the camera's name.
     */
    @Override
    public String getText(Camera camera) {
        // highlighted is not used here, so the row text never depends on it.
        return camera.getName();
    }
}
