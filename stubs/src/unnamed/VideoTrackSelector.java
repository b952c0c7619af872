// Stand-in for ExoPlayer 2.9's trackselection.DefaultTrackSelector (not served): it selects
// nothing.
package unnamed;

public class VideoTrackSelector {
}
