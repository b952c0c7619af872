package unnamed;

/**
 * The values of an int enum whose constants are numbered from 1.
 */
public final class EnumValues {

    /**
     * E.g. 3 gives {1, 2, 3}.
     */
    public static int[] of(int count) {
        // 0 gives an empty array. A negative count throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
