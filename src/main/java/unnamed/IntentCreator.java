package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int iParcelStartPos = ParcelHelper.validateObjectHeader(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < iParcelStartPos) {
            int header = parcel.readInt();
            switch ((char)header) {
                case '\u0001': {
                    intent = ParcelHelper.createParcelable(parcel, header, Intent.CREATOR);
                    continue;
                }
            }
            ParcelHelper.skipUnknownField(parcel, header);
        }
        ParcelHelper.ensureAtEnd(parcel, iParcelStartPos);
        return new ParcelableIntent(intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableIntent[i];
    }
}
