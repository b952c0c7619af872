// Stand-in for ExoPlayer 2.9's source.TrackGroupArray (not served).
package unnamed;

public class TrackGroupList {
    public static final TrackGroupList EMPTY = new TrackGroupList();

    /**
     * Always zero; the library gives the number of groups.
     */
    public final int length = 0;
}
