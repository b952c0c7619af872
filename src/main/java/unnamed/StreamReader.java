/*
 * Contract for probing an input, attaching an extractor output and reading input.
 */
package unnamed;

import java.io.IOException;

public interface StreamReader {
    boolean probe(InputSource input) throws IOException, InterruptedException;

    void init(ExtractorOutput output);

    int read(InputSource input, PlanTextFormatter position) throws IOException, InterruptedException;
}
