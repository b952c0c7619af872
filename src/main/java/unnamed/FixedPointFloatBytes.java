package unnamed;

// FixedPointFloatBytes is a SensorValue containing a single float, stored in 2 bytes as a signed value scaled by 32
public class FixedPointFloatBytes extends SensorValue {
    public FixedPointFloatBytes(float value) {
        super(2);
        byte[] bytes = new byte[2];
        writeShort((short) (int) (value * 32.0), bytes, 0);
        System.arraycopy(bytes, 0, this.bytes = new byte[2], 0, 2);
    }
}
