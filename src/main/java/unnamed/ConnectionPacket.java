/*
 * Parcelable wrapper around a Bundle. The parcel holds only the bundle, and the creator rebuilds
 * the packet from it using this class's class loader.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The options of a connection request and the response a ConnectionListener receives, carried
 * across processes as a bundle.
 */
public class ConnectionPacket implements Parcelable {
    public static final Parcelable.Creator<ConnectionPacket> CREATOR = new Parcelable.Creator<ConnectionPacket>() {
        @Override
        public ConnectionPacket createFromParcel(Parcel in) {
            return new ConnectionPacket(in.readBundle(ConnectionPacket.class.getClassLoader()));
        }

        @Override
        public ConnectionPacket[] newArray(int size) {
            return new ConnectionPacket[size];
        }
    };

    public final Bundle data;

    public ConnectionPacket(Bundle data) {
        // A null bundle becomes an empty one, so data is never null and equals and hashCode can
        // use it without checks.
        this.data = data != null ? data : new Bundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConnectionPacket)) return false;
        // Packets are compared by the string forms of their bundles.
        return data.toString().equals(((ConnectionPacket) obj).data.toString());
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, so equal packets get equal hashes.
        return data.toString().hashCode();
    }
}
