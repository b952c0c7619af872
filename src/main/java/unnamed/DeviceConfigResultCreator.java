/*
 * Rebuilds a DeviceConfigResult from a Parcel by walking its tagged fields up to the end offset
 * given by the object header. Field 1 is an int and field 2 a SignInResult; any other id is
 * skipped, so unknown fields don't stop the read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeviceConfigResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        SignInResult signInResult = null;
        while (parcel.dataPosition() < validateHeader) {
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    signInResult = SafeParcelReader.readParcelable(parcel, readHeader, SignInResult.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks the read position against the header's end before building the result; fields
        // that never appeared keep 0 and null.
        SafeParcelReader.ensureAtEnd(parcel, validateHeader);
        return new DeviceConfigResult(i, signInResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeviceConfigResult[i];
    }
}
