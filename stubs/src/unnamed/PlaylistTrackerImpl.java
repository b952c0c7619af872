// Stand-in for ExoPlayer 2.9's source.hls.playlist.DefaultHlsPlaylistTracker (not served): it
// loads the media playlist over HTTP with the data source's user agent and reads its length (the
// sum of its #EXTINF segment durations); it loads no segments.
package unnamed;

import android.net.Uri;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PlaylistTrackerImpl {
    public final ChunkDataSourceFactory dataSourceFactory;
    public final LoadErrorPolicy loadErrorPolicy;
    public final PlaylistParserFactory parserFactory;

    public PlaylistTrackerImpl(ChunkDataSourceFactory dataSourceFactory, LoadErrorPolicy loadErrorPolicy, PlaylistParserFactory parserFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorPolicy = loadErrorPolicy;
        this.parserFactory = parserFactory;
    }

    /**
     * Loads the playlist at uri and returns its duration in ms. An HTTP error or a body that is
     * not an HLS playlist throws, as the library's loader reports a source error.
     */
    public long loadDurationMs(Uri uri) throws IOException {
        Request request = new Request.Builder().url(uri.toString())
                .header("User-Agent", dataSourceFactory.dataSourceFactory.userAgent).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Response code: " + response.code());
            }
            String body = response.body().string();
            // A leading byte-order mark or whitespace fails here; the library's parser skips them
            // first.
            if (!body.startsWith("#EXTM3U")) {
                throw new IOException("Input does not start with the #EXTM3U header.");
            }
            double seconds = 0;
            for (String line : body.split("\n")) {
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                }
            }
            return Math.round(seconds * 1000);
        }
    }
}
