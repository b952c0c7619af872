/*
 * Reads bytes from a local file named by a URI path; open, read and close must be called in that
 * order. open seeks to the requested position and sets remaining to the requested length, or to
 * the rest of the file when the length is -1. read never returns more than remaining, counts each
 * chunk down and reports it to observers. close releases the file and detaches observers only if
 * open succeeded. I/O failures are rethrown as FileDataSourceException.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource extends ObserverHost {
    public RandomAccessFile file;
    public boolean opened;
    public long remaining;
    public Uri uri;

    public static class FileDataSourceException extends IOException {
        public FileDataSourceException(IOException iOException) {
            super(iOException);
        }
    }

    public FileDataSource() {
        super(false);
    }

    @Override
    public final long open(Callbacks2 dataSpec) throws FileDataSourceException {
        try {
            this.uri = dataSpec.uri;
            notifyAttach(dataSpec);
            this.file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            this.file.seek(dataSpec.position);
            // Example: a 1000-byte file opened at position 200 with length -1 leaves 800 bytes. A
            // position past the end gives a negative count, which is thrown as EOFException.
            long length = dataSpec.length == -1 ? this.file.length() - dataSpec.position : dataSpec.length;
            this.remaining = length;
            if (length < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }
        // opened is set only after the file was positioned and the length checked, so close calls
        // detach only for a source whose open completed.
        this.opened = true;
        attach(dataSpec);
        return this.remaining;
    }

    @Override
    public final void close() throws FileDataSourceException {
        this.uri = null;
        try {
            if (this.file != null) {
                this.file.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        } finally {
            // Reset in finally so that even a failed close leaves the source closed and detached.
            this.file = null;
            if (this.opened) {
                this.opened = false;
                detach();
            }
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        // A zero-length request returns 0 before the end check, so it never reports end of input.
        if (readLength == 0) {
            return 0;
        }
        if (this.remaining == 0) {
            // -1 marks the end of the requested range, even if the file holds more bytes past it.
            return -1;
        }
        int bytesRead;
        try {
            // The request is capped at remaining; the minimum is never above readLength, so the
            // cast to int cannot overflow.
            bytesRead = this.file.read(buffer, offset, (int) Math.min(this.remaining, readLength));
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }
        // A -1 from the file is passed on without changing remaining or notifying observers.
        if (bytesRead > 0) {
            this.remaining -= (long) bytesRead;
            notifyUpdate(bytesRead);
        }
        return bytesRead;
    }
}
