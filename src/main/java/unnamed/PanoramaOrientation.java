/*
 * An immutable tilt and bearing pair in degrees that is written to a Parcel and compared bit for
 * bit. The constructor rejects tilts outside -90 to 90 and wraps the bearing into the range from 0
 * up to, but not including, 360.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class PanoramaOrientation extends ParcelableBase2 {
    public static final Parcelable.Creator<PanoramaOrientation> CREATOR = new OrientationCreator();
    public final float bearing;
    public final float tilt;

    /**
     * f is the tilt and f2 the bearing.
     */
    public PanoramaOrientation(float f, float f2) {
        Checks.checkArgument(-90.0f <= f && f <= 90.0f, new StringBuilder(62).append("Tilt needs to be between -90 and 90 inclusive: ").append(f).toString());
        // Adding 0.0f turns -0.0 into 0.0, so equals, which compares raw float bits, treats both
        // zero tilts as the same.
        this.tilt = f + 0.0f;
        float f3 = f2;
        // Non-positive bearings are shifted up first: -90 gives -90 % 360 + 360 = 270, and 0 gives
        // 360, which the next modulo turns into 0. Positive values only need the modulo, so 450
        // becomes 90.
        if (((double) f2) <= 0.0d) {
            f3 = (f2 % 360.0f) + 360.0f;
        }
        this.bearing = f3 % 360.0f;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PanoramaOrientation)) {
            return false;
        }
        PanoramaOrientation panoramaOrientation = (PanoramaOrientation) obj;
        // Bit comparison keeps equals consistent with hashCode, which boxes the same two floats.
        return Float.floatToIntBits(this.tilt) == Float.floatToIntBits(panoramaOrientation.tilt) && Float.floatToIntBits(this.bearing) == Float.floatToIntBits(panoramaOrientation.bearing);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.tilt), Float.valueOf(this.bearing)});
    }

    public String toString() {
        EqualityUtil.ToStringHelper stringHelper = new EqualityUtil.ToStringHelper(this);
        stringHelper.add("tilt", Float.valueOf(this.tilt));
        stringHelper.add("bearing", Float.valueOf(this.bearing));
        return stringHelper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = PlanTextFormatter.beginHeader(parcel, 20293);
        // field headers: (4 << 16) | field number
        parcel.writeInt(262146);
        parcel.writeFloat(this.tilt);
        parcel.writeInt(262147);
        parcel.writeFloat(this.bearing);
        PlanTextFormatter.endHeader(parcel, beginHeader);
    }
}
