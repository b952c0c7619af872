/*
 * Lets a Source be read as an InputStream. The source is opened at most once, either by an
 * explicit open() or by the first read, and close() closes it at most once. Every read path
 * funnels into the three-argument read, which refuses to run after close, opens the source when
 * needed and adds each count it returns to bytesRead.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Adapter that wraps a {@link Source} as an {@link InputStream}
 */
public final class SourceInputStream extends InputStream {

    public final Source source;
    public final SourceOptions options;
    /**
     * One-byte buffer reused by every read() call, so no array is created per byte.
     */
    public final byte[] singleByte;
    public boolean opened = false;
    public boolean closed = false;
    /**
     * Running total of bytes handed out; end-of-stream results are not added.
     */
    public long bytesRead;

    public SourceInputStream(final Source source, final SourceOptions options) {
        this.source = source;
        this.options = options;
        this.singleByte = new byte[1];
    }

    public void open() throws UnsupportedEncodingException, SourceErrors.SourceException, ReadErrors.ReadException, DecodeErrors.DecodeException, ParseErrors.ParseException, DataException {
        if (!opened) {
            source.open(this.options);
            opened = true;
        }
    }

    @Override
    public void close() throws SourceErrors.SourceException, ReadErrors.ReadException, CloseException, DecodeErrors.DecodeException, ParseErrors.ParseException {
        if (!closed) {
            source.close();
            closed = true;
        }
    }

    @Override
    public int read() throws IOException {
        // Masks the signed byte to 0 to 255, so a data byte of 0xFF returns 255 and cannot be
        // confused with the -1 end-of-stream result.
        return (read(singleByte) != -1) ? ((int) singleByte[0]) & 0x000000FF : -1;
    }

    @Override
    public int read(final byte[] dest) throws IOException {
        return read(dest, 0, dest.length);
    }

    @Override
    public int read(final byte[] dest, final int offset, final int length) throws IOException {
        // Reading after close fails the state check instead of reaching the source.
        Checks.checkState(!closed);

        if (!opened) {
            source.open(options);
            opened = true;
        }

        final int bytesRead = source.read(dest, offset, length);
        if (bytesRead == -1) {
            return -1;
        } else {
            this.bytesRead += bytesRead;
            return bytesRead;
        }
    }
}
