// Stand-in for ExoPlayer 2.9's upstream.DataSource (not served): a source of media data, made by
// its Factory.
package unnamed;

/**
 * No open, read or close, unlike the library's DataSource.
 */
public interface StreamSource {

    interface Factory {
        StreamSource build();
    }
}
