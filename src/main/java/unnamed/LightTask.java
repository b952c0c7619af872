package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A load of a camera's light schedules, as the light settings screen sees it.
 */
public interface LightTask extends ApiResult {
    interface Callback {
        /**
         * The task tells whether the load failed; camera is the one the schedules were loaded for.
         */
        void onLightSchedulesLoaded(LightTask task, Camera camera);
    }
}
