/*
 * Rebuilds a Status from a Parcel by reading tagged fields up to the end offset given by the
 * object header. Unknown ids are skipped, and fields that never appear stay 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateHeader = SafeParcelReader.validateObjectHeader(parcel);
        ErrorResult errorResult = null;
        PendingIntent pendingIntent = null;
        String str = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < validateHeader) {
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 1:
                    // Field 1 fills i2, which becomes Status's second constructor argument, while
                    // field 1000 fills i, the first.
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    str = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    // Fields 3 and 4 are nested parcelables, read with the PendingIntent and
                    // ErrorResult creators.
                    pendingIntent = SafeParcelReader.readParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 4:
                    errorResult = SafeParcelReader.readParcelable(parcel, readHeader, ErrorResult.CREATOR);
                    break;
                case 1000:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks the read position against the header's end before the Status is built.
        SafeParcelReader.ensureAtEnd(parcel, validateHeader);
        return new Status(i, i2, str, pendingIntent, errorResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
