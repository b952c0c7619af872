package unnamed;

/**
 * The share screen (ShareCameraActivity) that ShareCameraRequest reports a new share to.
 */
public interface ShareListener {
}
