package unnamed;

/**
 * The tile list of an area of interest with no tile selected.
 */
public class EmptyTiles {
    /**
     * One shared array; having no elements, it cannot be changed.
     */
    public static final int[] NONE = new int[0];
}
