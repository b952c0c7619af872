package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits an RTSP byte stream into whole messages: text messages (headers up to the blank line,
 * then Content-Length bytes of body) go to onMessage, interleaved binary frames ('$', channel,
 * 16-bit length, data; passed on with their 4-byte header) to onBinary. Bytes of an unfinished
 * message wait for the next parse call.
 */
public class StreamParser {
    private static final Pattern CONTENT_LENGTH = Pattern.compile("Content-Length:\\s*(\\d+)", Pattern.CASE_INSENSITIVE);

    public interface Listener {
        void onMessage(String message);

        void onBinary(byte[] frame);
    }

    public final Listener listener;
    /**
     * Holds only the bytes of a message that is still incomplete when parse returns.
     */
    private byte[] buffer = new byte[0];

    public StreamParser(Listener listener) {
        this.listener = listener;
    }

    public synchronized void parse(byte[] data, int offset, int length) {
        // The leftover and the new data are copied into one array on every call, so a large
        // pending message is copied again each time.
        ByteArrayOutputStream joined = new ByteArrayOutputStream(buffer.length + length);
        joined.write(buffer, 0, buffer.length);
        joined.write(data, offset, length);
        byte[] bytes = joined.toByteArray();
        int pos = 0;
        while (pos < bytes.length) {
            int used = next(bytes, pos);
            // 0 means the message at pos is incomplete. It and everything after it wait in buffer.
            if (used == 0) {
                break;
            }
            pos += used;
        }
        buffer = new byte[bytes.length - pos];
        System.arraycopy(bytes, pos, buffer, 0, buffer.length);
    }

    /** Hands on the message at pos and returns its length, or 0 while it is incomplete. */
    private int next(byte[] bytes, int pos) {
        int available = bytes.length - pos;
        if (bytes[pos] == '$') {
            if (available < 4) {
                return 0;
            }
            // The length is big-endian in bytes 2 and 3, plus the 4-byte header. Bytes 0x01 0x2C
            // give 300 + 4 = 304.
            int size = 4 + (((bytes[pos + 2] & 0xff) << 8) | (bytes[pos + 3] & 0xff));
            if (available < size) {
                return 0;
            }
            byte[] frame = new byte[size];
            System.arraycopy(bytes, pos, frame, 0, size);
            listener.onBinary(frame);
            return size;
        }
        int headerEnd = indexOfBlankLine(bytes, pos);
        if (headerEnd < 0) {
            return 0;
        }
        String headers = new String(bytes, pos, headerEnd - pos, StandardCharsets.UTF_8);
        int bodyLength = 0;
        Matcher matcher = CONTENT_LENGTH.matcher(headers);
        if (matcher.find()) {
            // The first Content-Length anywhere in the headers wins, matched regardless of case. A
            // value above Integer.MAX_VALUE makes parseInt throw NumberFormatException.
            bodyLength = Integer.parseInt(matcher.group(1));
        }
        // Headers including the blank line, plus the body. With 60 bytes up to past the blank line
        // and Content-Length 20, that is 80.
        int size = headerEnd - pos + bodyLength;
        if (available < size) {
            return 0;
        }
        // Content-Length counts bytes, but headers and body are decoded together as UTF-8.
        listener.onMessage(new String(bytes, pos, size, StandardCharsets.UTF_8));
        return size;
    }

    /** The index just past the first "\r\n\r\n" from pos, or -1. */
    private static int indexOfBlankLine(byte[] bytes, int pos) {
        // i + 3 < length keeps all four compared bytes inside the array.
        for (int i = pos; i + 3 < bytes.length; i++) {
            if (bytes[i] == '\r' && bytes[i + 1] == '\n' && bytes[i + 2] == '\r' && bytes[i + 3] == '\n') {
                return i + 4;
            }
        }
        return -1;
    }
}
