// Stand-in for ExoPlayer 2.9's source.hls.DefaultHlsDataSourceFactory (not served).
package unnamed;

public class ChunkDataSourceFactory {
    public final UserAgentDataSourceFactory dataSourceFactory;

    public ChunkDataSourceFactory(UserAgentDataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
