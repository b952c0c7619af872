/*
 * Carries a version, an optional callback binder, connection options and two flags across a
 * Parcel. writeToParcel writes five numbered fields inside an object header. getCallback turns the
 * raw binder back into a PendingCallback interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class CallbackParcel extends ParcelableBase2 {
    public static final Parcelable.Creator<CallbackParcel> CREATOR = new CallbackCreator();

    public final int version;
    public final IBinder callbackBinder;
    public final ConnectionPacket options;
    public final boolean autoStart;
    public final boolean persistent;

    public CallbackParcel(final int version, final IBinder callbackBinder, final ConnectionPacket options, final boolean autoStart, final boolean persistent) {
        this.version = version;
        this.callbackBinder = callbackBinder;
        this.options = options;
        this.autoStart = autoStart;
        this.persistent = persistent;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;

        if (obj instanceof CallbackParcel) {
            final CallbackParcel c = (CallbackParcel) obj;

            // Equality looks only at options and the callback, so two parcels that differ only in
            // version, autoStart or persistent compare equal.
            return options.equals(c.options) && Objects2.equal(getCallback(), c.getCallback());
        }

        return false;
    }

    /**
     * @return null or the {@link PendingCallback} object stored in this parcel.
     */
    public final PendingCallback getCallback() {
        if (callbackBinder == null) {
            return null;
        } else {
            return PendingCallback.Stub.asInterface(callbackBinder);
        }
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        final int p = ParcelWriter.beginObjectHeader(dest, 20293);

        // field header: (size 4 << 16) | field id
        dest.writeInt(262145);
        dest.writeInt(version);
        ParcelWriter.writeIBinder(dest, 2, callbackBinder, false);
        ParcelWriter.writeParcelable(dest, 3, options, flags, false);
        // Same header form as above: 262148 is 4 << 16 | 4 and 262149 is 4 << 16 | 5, and each is
        // followed by its flag as the int 1 or 0.
        dest.writeInt(262148);
        dest.writeInt(autoStart ? 1 : 0);
        dest.writeInt(262149);
        dest.writeInt(persistent ? 1 : 0);
        // Must pair with the beginObjectHeader call above, using the position p it returned.
        ParcelWriter.finishObjectHeader(dest, p);
    }
}
