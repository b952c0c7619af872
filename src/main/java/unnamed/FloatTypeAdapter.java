/*
 * Reads JSON numbers as Float by narrowing the parsed double, and writes any Number after checking
 * its float value; a null value is written with writeNull.
 */
package unnamed;

import java.io.IOException;

public class FloatTypeAdapter extends ValueAdapter {
    public FloatTypeAdapter(JsonMapper mapper) {
    }

    @Override
    public Object read(JsonInput in) throws JsonReadException {
        if (in.peekToken() == 9) {
            in.skipNull();
            return null;
        }
        // A double beyond float range narrows to infinity.
        return Float.valueOf((float) in.readDouble());
    }

    @Override
    public void write(JsonOutput out, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            out.writeNull();
        } else {
            JsonMapper.checkValidFloatingPoint(number.floatValue());
            out.writeNumber(number);
        }
    }
}
