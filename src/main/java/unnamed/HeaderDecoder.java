/*
 * Decodes an event message from a buffer's bytes up to its limit. It reads two required strings, a
 * timescale, two values rescaled from timescale units to microseconds and milliseconds, and an id.
 * The remaining bytes become the payload.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class HeaderDecoder implements MessageDecoder {
    @Override
    public ColorInfo decode(CounterJob buffer) {
        ByteBuffer byteBuffer = buffer.data;
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        DataBuffer reader = new DataBuffer(array, limit);
        String name = (String) Objects.requireNonNull(reader.readString());
        String value = (String) Objects.requireNonNull(reader.readString());
        long timescale = reader.readLong();
        long scaledMicros = Util.scale(reader.readLong(), 1000000, timescale);
        long scaledMillis = Util.scale(reader.readLong(), 1000, timescale);
        long id = reader.readLong();
        return new ColorInfo(new EventMessage(name, value, scaledMillis, id, Arrays.copyOfRange(array, reader.position, limit), scaledMicros));
    }
}
