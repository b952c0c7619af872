// Stand-in for ExoPlayer 2.9's source.hls.playlist.DefaultHlsPlaylistTracker (not served): it
// keeps what it is built with and loads nothing.
package unnamed;

public class PlaylistTrackerImpl {
    public final ChunkDataSourceFactory dataSourceFactory;
    public final LoadErrorPolicy loadErrorPolicy;
    public final PlaylistParserFactory parserFactory;

    public PlaylistTrackerImpl(ChunkDataSourceFactory dataSourceFactory, LoadErrorPolicy loadErrorPolicy, PlaylistParserFactory parserFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorPolicy = loadErrorPolicy;
        this.parserFactory = parserFactory;
    }
}
