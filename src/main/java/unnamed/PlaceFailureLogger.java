package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Records a failed place lookup; the address field stays as it is.
 */
public final class PlaceFailureLogger implements OnFailureListener {
    /**
     * It holds no state, so one shared instance serves every lookup.
     */
    public static final PlaceFailureLogger INSTANCE = new PlaceFailureLogger();

    @Override
    public void onFailure(Exception e) {
        ErrorLogger.recordException(e);
    }
}
