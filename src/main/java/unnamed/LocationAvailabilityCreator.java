/*
 * Rebuilds LocationAvailability objects from a Parcel by reading numbered fields until the
 * header's end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new LocationAvailability[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readHeader(parcel);
        // These defaults stay for any field the parcel lacks: time 0, no extras, status 1000, and
        // both other statuses 1.
        long time = 0L;
        LocationExtra[] extras = null;
        int status = 1000;
        int primaryStatus = 1;
        int secondaryStatus = 1;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of a field header hold its id, hence the char cast. For example,
            // header 0x80003 gives id 3, the long time.
            switch ((char) readInt) {
                case 1:
                    primaryStatus = ParcelHelper.readIntField(parcel, readInt);
                    break;
                case 2:
                    secondaryStatus = ParcelHelper.readIntField(parcel, readInt);
                    break;
                case 3:
                    time = ParcelHelper.readLongField(parcel, readInt);
                    break;
                case 4:
                    status = ParcelHelper.readIntField(parcel, readInt);
                    break;
                case 5:
                    extras = ParcelHelper.readTypedArray(parcel, readInt, LocationExtra.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, so parcels that carry extra fields still read.
                    ParcelHelper.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.checkEnd(parcel, end);
        // Field 4 is passed first to the constructor, ahead of fields 1 and 2.
        return new LocationAvailability(status, primaryStatus, secondaryStatus, time, extras);
    }
}
