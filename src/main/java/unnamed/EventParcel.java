/*
 * Immutable event record written to a Parcel as a header-framed object with eight numbered fields;
 * CREATOR reads it back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Event parcelable. */
public final class EventParcel extends ParcelableBase {
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    public final String name;
    public final String origin;
    public final String source;
    public final long timestamp;
    public final Bundle extras;
    public final boolean enabled;
    public final String tag;
    public final long sequence;

    public EventParcel(long timestamp, long sequence, boolean enabled, String name, String origin, String source, Bundle extras, String tag) {
        this.timestamp = timestamp;
        this.sequence = sequence;
        this.enabled = enabled;
        this.name = name;
        this.origin = origin;
        this.source = source;
        this.extras = extras;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned offset goes to endObjectHeader at the end, so these two calls must bracket
        // every field write.
        int off = PlanTextFormatter.beginObjectHeader(parcel, 20293);
        long val = this.timestamp;
        // Each field header packs the byte size into the high 16 bits and the field id into the
        // low 16: 524289 is 8 << 16 | 1, a long with id 1.
        parcel.writeInt(524289);
        parcel.writeLong(val);
        val = this.sequence;
        parcel.writeInt(524290);
        parcel.writeLong(val);
        // A boolean travels as a 4-byte int of 1 or 0, hence header 262147, which is 4 << 16 | 3.
        int val1 = this.enabled ? 1 : 0;
        parcel.writeInt(262147);
        parcel.writeInt(val1);
        // Ids 4 to 8 continue the sequence after timestamp (1), sequence (2) and enabled (3).
        PlanTextFormatter.writeString(parcel, 4, name, false);
        PlanTextFormatter.writeString(parcel, 5, origin, false);
        PlanTextFormatter.writeString(parcel, 6, source, false);
        PlanTextFormatter.writeBundle(parcel, 7, extras, false);
        PlanTextFormatter.writeString(parcel, 8, tag, false);
        PlanTextFormatter.endObjectHeader(parcel, off);
    }
}
