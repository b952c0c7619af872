package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * A {@link LoadTaskRunner.LoadJob} for loading the data for a {@link Uri}.
 *
 * @param <T> The type of the object being loaded.
 */
public final class UriLoadable<T> implements LoadTaskRunner.LoadJob {

  /** Converts the bytes of a response to the required object type. */
  public interface StreamParser<T> {

    /**
     * Parses a response from the given input stream.
     *
     * @param uri The source {@link Uri}.
     * @param inputStream The input stream from which to read the data.
     * @throws IOException If an error occurs reading or parsing the data.
     */
    T parse(Uri uri, InputStream inputStream) throws IOException;
  }

  /** The spec of the data to load, built from the uri given in the constructor. */
  public final SourceSpec dataSpec;

  public final CountingSource source;
  public final int dataType;
  public final StreamParser<? extends T> parser;

  public volatile T result;

  /**
   * @param dataSource A {@link ByteSource} to use to read the data.
   * @param uri The {@link Uri} from which to read.
   * @param dataType The type of the data.
   * @param parser Parses the output of the data source.
   */
  public UriLoadable(ByteSource dataSource, Uri uri, int dataType, StreamParser<? extends T> parser) {
    this.dataSpec = new SourceSpec(uri, 0L, 0L, -1L, null, 3);
    this.source = new CountingSource(dataSource);
    this.dataType = dataType;
    this.parser = parser;
  }

  /**
   * Cancelling does not interrupt a load that is already running; load always runs to completion.
   */
  @Override
  public final void cancelLoad() {
    // Do nothing.
  }

  @Override
  public final void load() throws IOException {
    // The count is reset so it reflects only the bytes read by this load.
    source.bytesRead = 0L;
    SourceInputStream inputStream = new SourceInputStream(source, dataSpec);
    try {
      // Opens the data source before reading from it.
      if (!inputStream.opened) {
        inputStream.dataSource.open(inputStream.dataSpec);
        inputStream.opened = true;
      }
      Uri uri = source.getUri();
      // Throws if the source reports no uri once it has been opened.
      Objects.requireNonNull(uri);
      // result is volatile so other threads see the parsed value once load returns.
      result = parser.parse(uri, inputStream);
    } finally {
      int version = Platform.version;
      try {
        // Close failures are swallowed so they never replace an exception thrown by parsing.
        inputStream.close();
      } catch (IOException ignored) {
        // Closing errors are ignored.
      }
    }
  }
}
