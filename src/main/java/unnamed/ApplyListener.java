package unnamed;

/**
 * Told when a location and time zone PATCH (ApplyPatchRequest) is done.
 */
public interface ApplyListener {
    /**
     * Handed the request itself, so the listener can read its outcome.
     */
    void onPatchApplied(ApplyPatchRequest request);
}
