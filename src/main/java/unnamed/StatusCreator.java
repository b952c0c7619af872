/*
 * Parcelable creator that rebuilds an ErrorResult from a parcel holding a bounded object of tagged
 * fields. createFromParcel reads the object's end position, then reads field headers until the
 * parcel position reaches that end. Tags 1 to 4 fill two ints, a PendingIntent and a string, and
 * any other tag is skipped. A field that never appears keeps 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;

public final class StatusCreator
    implements android.os.Parcelable.Creator
{

    public StatusCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ParcelHelper.readObjectHeader(parcel);
        int firstValue = 0;
        PendingIntent pendingIntent = null;
        String text = null;
        int secondValue = 0;
        do
        {
            if(parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                // The char cast keeps only the low 16 bits of the header as the field id; header
                // 0x00080004 selects case 4.
                switch((char)header)
                {
                case 1: // '\001'
                    firstValue = ParcelHelper.readInt(parcel, header);
                    break;

                case 2: // '\002'
                    secondValue = ParcelHelper.readInt(parcel, header);
                    break;

                case 3: // '\003'
                    pendingIntent = ParcelHelper.createParcelable(parcel, header, android.app.PendingIntent.CREATOR);
                    break;

                case 4: // '\004'
                    text = ParcelHelper.createString(parcel, header);
                    break;

                default:
                    ParcelHelper.skipUnknownField(parcel, header);
                    break;
                }
                continue;
            }
            // Reached only once the position is no longer before end; the result takes the fields
            // in tag order 1 to 4.
            ParcelHelper.ensureAtEnd(parcel, end);
            return new ErrorResult(firstValue, secondValue, pendingIntent, text);
        } while(true);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ErrorResult[size];
    }
}
