/*
 * One WebSocket frame: its opcode, final-fragment and masking flags, and payload bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface WebSocketFrame {

    enum Opcode {
        CONTINUOUS,
        TEXT,
        BINARY,
        PING,
        PONG,
        CLOSING;

        private Opcode() {
        }
    }

    boolean isFin();

    Opcode getOpcode();

    ByteBuffer getPayloadData();

    boolean isMasked();
}
