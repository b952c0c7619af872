// Stand-in for ExoPlayer 2.9's source.hls.HlsExtractorFactory (not served): it only carries the
// extractor flags the recordings are played with.
package unnamed;

public interface ExtractorFactory {
    ExtractorFactory DEFAULT = new FlaggedExtractorFactory(0);

    int getFlags();
}
