/*
 * Rebuilds a SessionParcel from a parcel written as tagged fields inside a validated object
 * header. The char cast takes the low 16 bits of each field header as its id: 1 is the version, 2
 * the settings, and 3 and 4 the two binders. Unknown ids are skipped. Fields missing from the
 * parcel keep their defaults: version 1 and null for the others.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        ParcelableSettings settings = null;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        int version = 1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (((char) header)) {
                case 1:
                    version = ParcelHelper.readInt(parcel, header);
                    break;
                case 2:
                    settings = ParcelHelper.createParcelable(parcel, header, ParcelableSettings.CREATOR);
                    break;
                case 3:
                    firstBinder = ParcelHelper.readIBinder(parcel, header);
                    break;
                case 4:
                    secondBinder = ParcelHelper.readIBinder(parcel, header);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }

        ParcelHelper.ensureAtEnd(parcel, end);
        return new SessionParcel(version, settings, firstBinder, secondBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcelable needs typed arrays, so the array element type is SessionParcel even though
        // the return type is Object[].
        return new SessionParcel[size];
    }
}
