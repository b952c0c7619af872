/*
 * Small helpers plus two instance roles. As a deserializer it reads a JSON object with "filename"
 * and base64 "contents" into a FileContents. As an error listener it drops errors. The static
 * methods map int codes to display names or do one-line arithmetic and StringBuilder work;
 * cameraStateName serves SocketClient's status text.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;

import org.spongycastle.crypto.digests.RIPEMD320Digest;

/**
 * Container for misc small helper functions.
 */
public final class MiscUtil implements ObjectDeserializer, ErrorHandling.ErrorListener
{
    /**
     * Accepts fields in any order and skips unknown names. Afterwards, every absent required field
     * is listed, e.g. "Missing required properties: filename contents".
     */
    @Override public Object deserialize(JsonReader reader) throws IOException {
        String filename = null;
        byte[] contents = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "filename":
                    filename = reader.nextString();
                    if (filename == null) throw new NullPointerException("Null filename");
                    break;
                case "contents":
                    String str = reader.nextString();
                    // Malformed base64 makes Base64.decode throw IllegalArgumentException.
                    contents = Base64.decode(str, Base64.NO_WRAP);
                    if (contents == null) throw new NullPointerException("Null contents");
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        String missing = "";
        if (filename == null)
            missing += " filename";
        if (contents == null)
            missing += " contents";
        if (!missing.isEmpty())
            throw new IllegalStateException("Missing required properties:" + missing);

        return new FileContents(filename, contents, null);
    }

    public static int[] createIntArray()
    {
        return EnumValues.of(3);
    }

    @Override
    public void onError(Exception e)
    {
    }

    /**
     * Returns sin(a) * sx + sy; for example, a = π/2, sx = 2, sy = 1 gives 3.
     */
    public static double sinScale(double a, double sx, double sy)
    {
        return Math.sin(a)*sx + sy;
    }

    /**
     * Rotates a + b left by d bits, then adds e: a = 1, b = 0, d = 4, e = 2 gives 16 + 2 = 18.
     */
    public static int digestMix(int a, int b, RIPEMD320Digest c, int d, int e)
    {
        return Integer.rotateLeft(a + b, d) + e;
    }

    /**
     * String.valueOf turns null into "null", so a null str counts as length 4.
     */
    public static int lengthPlus(String str, int b)
    {
        return String.valueOf(str).length() + b;
    }

    /**
     * Returns the builder's whole text, not just the name; obj must not be null.
     */
    public static String appendClassName(Object obj, StringBuilder builder)
    {
        return builder.append(obj.getClass().getName()).toString();
    }

    public static String appendAll(StringBuilder a, String b, String c, String d)
    {
        a.append(b);
        a.append(c);
        a.append(d);
        return a.toString();
    }

    public static StringBuilder newBuilder(String str)
    {
        return new StringBuilder().append(str);
    }

    /**
     * Codes 1 to 4 match SocketClient's status values; any other code throws a
     * NullPointerException.
     */
    public static String cameraStateName(int state)
    {
        switch (state) {
            case 1: return "Init";
            case 2: return "Preparing";
            case 3: return "Ready";
            case 4: return "Closed";
            default: throw null;
        }
    }

    public static String cameraErrorName(int error)
    {
        switch (error) {
            case 1: return "None";
            case 2: return "Exception";
            case 3: return "CameraUnavailable";
            default: throw null;
        }
    }

    /**
     * Codes outside 1 to 8 return the text "null" instead of throwing.
     */
    public static String dimensionName(int dimension)
    {
        switch (dimension){
            case 1 : return "UNKNOWN";
            case 2 : return "HORIZONTAL_DIMENSION";
            case 3 : return "VERTICAL_DIMENSION";
            case 4 : return "LEFT";
            case 5 : return "RIGHT";
            case 6 : return "TOP";
            case 7 : return "BOTTOM";
            case 8 : return "BASELINE";
            default : return "null";
        }
    }

    public static String shapeName(int shape)
    {
        switch (shape){
            case 1: return "TRIANGLE";
            case 2: return "RECTANGLE";
            case 3: return "FULL_RECTANGLE";
            default : return "null";
        }
    }

    public static String jsonTokenName(int token)
    {
        switch (token) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }

    /**
     * Two distinct instances; the class has no fields, so they share no state.
     */
    public static final MiscUtil INSTANCE_A = new MiscUtil();
    public static final MiscUtil INSTANCE_B = new MiscUtil();

}
