/*
 * Immutable pair of positive horizontal and vertical scale factors with a mirroring flag, compared
 * by exact float values.
 */
package unnamed;

import androidx.core.util.Preconditions;

public final class ScaleFactor {

    /**
     * No scaling and no mirroring.
     */
    public static final ScaleFactor IDENTITY = new ScaleFactor(/* scaleX= */ 1, /* scaleY= */ 1,
            /* mirrored= */ false);

    public final float scaleX;
    public final float scaleY;

    /**
     * Not part of equals or hashCode; for example, 1.5 gives 1500 and 0.3333 gives 333.
     */
    public final int scaleXKey;
    public final boolean mirrored;

    public ScaleFactor(float scaleX, float scaleY, boolean mirrored) {
        // Non-positive and NaN values fail these checks, so every instance has positive scales.
        Preconditions.checkArgument(scaleX > 0);
        Preconditions.checkArgument(scaleY > 0);

        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.mirrored = mirrored;

        // scaleX multiplied by 1000, rounded to an int.
        this.scaleXKey = Math.round(scaleX * 1000);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScaleFactor that = (ScaleFactor) o;

        return Float.compare(that.scaleX, scaleX) == 0
                && Float.compare(that.scaleY, scaleY) == 0
                && mirrored == that.mirrored;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Raw bits agree with Float.compare here because NaN and zero cannot reach the fields.
        result = 31 * result + Float.floatToRawIntBits(scaleX);
        result = 31 * result + Float.floatToRawIntBits(scaleY);
        result = 31 * result + (mirrored ? 1 : 0);
        return result;
    }
}
