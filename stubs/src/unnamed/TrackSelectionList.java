// Stand-in for ExoPlayer 2.9's trackselection.TrackSelectionArray (not served).
package unnamed;

public class TrackSelectionList {
    public final Object[] trackSelections;
    public final int length;

    public TrackSelectionList(Object... trackSelections) {
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }
}
