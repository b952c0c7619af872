// Stand-in for ExoPlayer 2.9's source.hls.playlist.DefaultHlsPlaylistParserFactory (not served).
package unnamed;

public class PlaylistParserFactory {
}
