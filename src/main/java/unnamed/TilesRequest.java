package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A request on a camera's Sight (person and vehicle detection) settings or its detection tiles.
 */
public interface TilesRequest extends ApiResult {
    /**
     * Told when the Sight settings have been changed.
     */
    interface TilesListener {
        void onSightUpdated(TilesRequest request, Camera camera);
    }

    /**
     * Told when the detection tiles have been loaded.
     */
    interface Callback {
        /**
         * Called when the tiles load; Sight changes report through TilesListener instead.
         */
        void onTilesResult(TilesRequest request, Camera camera);
    }
}
