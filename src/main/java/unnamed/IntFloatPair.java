/*
 * Immutable pair of an int and a float, with value equality.
 */
package unnamed;

public final class IntFloatPair {
    public final int count;

    public final float scale;

    public IntFloatPair(int count, float scale) {
        this.count = count;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // Requires the exact class, and Float.compare below treats NaN as equal to NaN and 0.0f as
        // different from -0.0f.
        if (other == null || other.getClass() != IntFloatPair.class)
            return false;
        IntFloatPair otherPair = (IntFloatPair) other;
        return this.count == otherPair.count && Float.compare(otherPair.scale, scale) == 0;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + count;
        // Example: (2, 1.0f) gives 17·31+2 = 529, then 529·31 + 1065353216 = 1065369615.
        result = 31 * result + Float.floatToIntBits(scale);
        return result;
    }
}
