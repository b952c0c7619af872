package unnamed;

/**
 * The screen that applies a camera's location to other cameras (ApplyToOthersActivity): each
 * ApplyPatchRequest counts its doneLatch down once when it completes, instead of telling it.
 */
public interface ApplyCallback extends ApplyListener {
    /**
     * Does nothing: the screen sees completion through its latch, not through this call.
     */
    @Override
    default void onPatchApplied(ApplyPatchRequest request) {
    }
}
