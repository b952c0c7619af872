package unnamed;

/**
 * The animation interpolation curve interface.
 */
public interface AnimationCurve {

    boolean isLooping();

    float getDuration();

    /**
     * Returns the curve value at the given index.
     */
    float getInterpolation(float index);

}
