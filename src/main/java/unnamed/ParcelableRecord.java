/*
 * Parcelable record of eleven fields. writeToParcel frames them with a header and writes each
 * under a field number, from 2 for title up to 12 for limit, in declaration order. CREATOR is the
 * factory Android uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends ParcelableBase2 {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator();

    public String title;

    public String label;

    public Metadata metadata;

    public long timestamp;

    public boolean enabled;

    public String tag;

    public final Handle owner;

    public long lastUpdated;

    public Handle parent;

    public final long createdAt;

    public final Handle limit;

    /**
     * Copies references only, so the source and the copy share the same metadata and Handle
     * objects.
     */
    public ParcelableRecord(ParcelableRecord source) {
        this.title = source.title;
        this.label = source.label;
        this.metadata = source.metadata;
        this.timestamp = source.timestamp;
        this.enabled = source.enabled;
        this.tag = source.tag;
        this.owner = source.owner;
        this.lastUpdated = source.lastUpdated;
        this.parent = source.parent;
        this.createdAt = source.createdAt;
        this.limit = source.limit;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that finishHeader needs at the end to close the frame
        // around all the fields.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.title, false);
        ParcelWriter.writeString(parcel, 3, this.label, false);
        ParcelWriter.writeParcelable(parcel, 4, this.metadata, flags, false);
        long value = this.timestamp;
        // Primitive fields are written directly as a header int followed by the value instead of
        // through ParcelWriter; writeToParcel must keep field numbers and order in step with
        // whatever reads this record.
        parcel.writeInt(524293);
        parcel.writeLong(value);
        int enabledValue = this.enabled ? 1 : 0;
        parcel.writeInt(262150);
        parcel.writeInt(enabledValue);
        // The trailing false on each string and parcelable write is the same for all of them; only
        // the field number and value change.
        ParcelWriter.writeString(parcel, 7, this.tag, false);
        ParcelWriter.writeParcelable(parcel, 8, this.owner, flags, false);
        value = this.lastUpdated;
        parcel.writeInt(524297);
        parcel.writeLong(value);
        ParcelWriter.writeParcelable(parcel, 10, this.parent, flags, false);
        value = this.createdAt;
        parcel.writeInt(524299);
        parcel.writeLong(value);
        ParcelWriter.writeParcelable(parcel, 12, this.limit, flags, false);
        ParcelWriter.finishHeader(parcel, header);
    }

    public ParcelableRecord(String title, String label, Metadata metadata, long timestamp, boolean enabled, String tag, Handle owner, long lastUpdated, Handle parent, long createdAt, Handle limit) {
        this.title = title;
        this.label = label;
        this.metadata = metadata;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.tag = tag;
        this.owner = owner;
        this.lastUpdated = lastUpdated;
        this.parent = parent;
        this.createdAt = createdAt;
        this.limit = limit;
    }
}
