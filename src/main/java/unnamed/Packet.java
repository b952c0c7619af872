/*
 * Converts a Packet to and from bytes with DataInputStream and DataOutputStream, which read and
 * write ints big-endian. from parses a slice of a received buffer field by field, and toBytes
 * writes the fields in exactly that order, so the two must change together. All three strings use
 * one length-prefixed form.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * One binary message on the video server websocket. Layout, big-endian: type, sequence,
 * responseTo, channel, category and result as ints; token, cameraSerial and cameraToken as
 * length-prefixed UTF-8 (length -1 for null); alternativeChannels as a count and ints; payload as
 * a length and bytes. Types used by the app: 4 close channel, 5 payload, 7 chunk, 8 stream
 * request. A reply carries the request's sequence in responseTo.
 */
public class Packet {
    public int type;
    public int sequence;
    public int responseTo;
    public int channel;
    public int category;
    public int result;
    public String token;
    public String cameraSerial;
    public String cameraToken;
    /**
     * Empty rather than null, so a new Packet serializes with zero channels and zero payload
     * bytes.
     */
    public int[] alternativeChannels = new int[0];
    public byte[] payload = new byte[0];

    public static Packet from(byte[] data, int offset, int length) throws IOException {
        // Reading stops at offset+length, so a slice that is too short makes a later readInt or
        // readFully throw EOFException instead of reading past it.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data, offset, length));
        Packet packet = new Packet();
        packet.type = in.readInt();
        packet.sequence = in.readInt();
        packet.responseTo = in.readInt();
        packet.channel = in.readInt();
        packet.category = in.readInt();
        packet.result = in.readInt();
        packet.token = readString(in);
        packet.cameraSerial = readString(in);
        packet.cameraToken = readString(in);
        int count = in.readInt();
        // Count and size are capped at the slice length before any array is made, so a corrupt
        // header cannot ask for a huge allocation: with length 40, a count of 1000 fails here.
        if (count < 0 || count > length) {
            throw new IOException("bad channel count " + count);
        }
        packet.alternativeChannels = new int[count];
        for (int i = 0; i < count; i++) {
            packet.alternativeChannels[i] = in.readInt();
        }
        int size = in.readInt();
        if (size < 0 || size > length) {
            throw new IOException("bad payload size " + size);
        }
        packet.payload = new byte[size];
        // Throws EOFException when fewer than size bytes remain; any bytes after the payload are
        // left unread.
        in.readFully(packet.payload);
        return packet;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(type);
            out.writeInt(sequence);
            out.writeInt(responseTo);
            out.writeInt(channel);
            out.writeInt(category);
            out.writeInt(result);
            writeString(out, token);
            writeString(out, cameraSerial);
            writeString(out, cameraToken);
            // Null arrays are written as empty, so from always returns non-null arrays.
            int[] channels = alternativeChannels != null ? alternativeChannels : new int[0];
            out.writeInt(channels.length);
            for (int c : channels) {
                out.writeInt(c);
            }
            byte[] data = payload != null ? payload : new byte[0];
            out.writeInt(data.length);
            out.write(data);
        } catch (IOException e) {
            // writing to memory does not fail
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static String readString(DataInputStream in) throws IOException {
        int len = in.readInt();
        // Any negative length reads as null, though writeString only writes -1.
        if (len < 0) {
            return null;
        }
        byte[] b = new byte[len];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        if (s == null) {
            out.writeInt(-1);
            return;
        }
        // The prefix counts UTF-8 bytes, not chars: "é" is written as length 2 followed by two
        // bytes.
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }
}
