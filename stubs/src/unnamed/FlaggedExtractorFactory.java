// Stand-in for ExoPlayer 2.9's DefaultHlsExtractorFactory with TS extractor flags (not served).
package unnamed;

public class FlaggedExtractorFactory implements ExtractorFactory {
    public final int flags;

    public FlaggedExtractorFactory(int flags) {
        this.flags = flags;
    }

    @Override
    public int getFlags() {
        return flags;
    }
}
