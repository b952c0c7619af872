// Stand-in for ExoPlayer 2.9's source.hls.HlsMediaSource (not served): it keeps the playlist URL
// and the parts it is built with; the player loads the playlist through its playlistTracker.
package unnamed;

import android.net.Uri;

import java.util.concurrent.CopyOnWriteArraySet;

public class StreamingVideoSource implements VideoSource {
    public final Uri uri;
    public final ChunkDataSourceFactory dataSourceFactory;
    public final ExtractorFactory extractorFactory;
    public final Object loaderFactory;
    public final LoadErrorPolicy loadErrorPolicy;
    public final PlaylistTrackerImpl playlistTracker;
    public final boolean allowChunklessPreparation;
    public final Object tag;
    public final CopyOnWriteArraySet<PlaybackAnalytics> listeners = new CopyOnWriteArraySet<>();

    public StreamingVideoSource(Uri uri, ChunkDataSourceFactory dataSourceFactory, ExtractorFactory extractorFactory,
                                Object loaderFactory, LoadErrorPolicy loadErrorPolicy, PlaylistTrackerImpl playlistTracker,
                                boolean allowChunklessPreparation, Object tag, Object unused) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.loaderFactory = loaderFactory;
        this.loadErrorPolicy = loadErrorPolicy;
        this.playlistTracker = playlistTracker;
        this.allowChunklessPreparation = allowChunklessPreparation;
        this.tag = tag;
    }

    @Override
    public void addEventListener(PlaybackAnalytics listener) {
        listeners.add(listener);
    }

    @Override
    public void releaseSource(PlaybackAnalytics listener) {
        // Only the listener is dropped and the playlist tracker is left alone, whereas
        // HlsMediaSource stops its playlist tracker when the source is released.
        listeners.remove(listener);
    }
}
