/*
 * Static lookup from LiteRuntime.Method ordinals to case numbers one to seven, filled once when
 * the class loads.
 */
package unnamed;

public final class MethodKindSwitchMap
{
    // Maps method kind ordinals to switch case numbers; each entry is set on its own.
    public static final int[] SWITCH_MAP = new int[((int[]) LiteRuntime.Method.VALUES.clone()).length];

    static {
        // Ordinals 3, 4, 2, 5, 6, 0, 1 map to cases 1 through 7 in that order; any ordinal not
        // listed keeps 0. The array needs at least seven slots, since an index error is not caught
        // here.
        try {
            SWITCH_MAP[3] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            SWITCH_MAP[4] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            SWITCH_MAP[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            SWITCH_MAP[5] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            SWITCH_MAP[6] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            SWITCH_MAP[0] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            SWITCH_MAP[1] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
    }
}
