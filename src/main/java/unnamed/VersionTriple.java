/*
 * Parcelable value of three version ints and two int arrays, with equality and hashing over all
 * five. writeToParcel and the Parcel constructor must handle the fields in the same order, and
 * CREATOR relies on that to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionTriple extends TagBase {
    public static final Parcelable.Creator<VersionTriple> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(final Parcel object) {
            return new VersionTriple(object);
        }
        
        @Override
        public Object[] newArray(final int n) {
            return new VersionTriple[n];
        }
    };
    public final int majorVersion;
    public final int minorVersion;
    public final int patchVersion;
    public final int[] primaryIndices;
    public final int[] secondaryIndices;
    
    /**
     * The arrays are stored as passed, so changing them later changes equals and hashCode.
     */
    public VersionTriple(final int majorVersion, final int minorVersion, final int patchVersion, final int[] primaryIndices, final int[] secondaryIndices) {
        super("");
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.patchVersion = patchVersion;
        this.primaryIndices = primaryIndices;
        this.secondaryIndices = secondaryIndices;
    }
    
    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Requires an exact class match, so a subclass instance is never equal; arrays compare
            // by content, and two null arrays are equal.
            if (VersionTriple.class == o.getClass()) {
                final VersionTriple versionTriple = (VersionTriple)o;
                return this.majorVersion == versionTriple.majorVersion && this.minorVersion == versionTriple.minorVersion && this.patchVersion == versionTriple.patchVersion && Arrays.equals(this.primaryIndices, versionTriple.primaryIndices) && Arrays.equals(this.secondaryIndices, versionTriple.secondaryIndices) && b;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Example: versions 1, 2, 3 with both arrays null (hash 0) give (((528 * 31 + 2) * 31 + 3)
        // * 31 + 0) * 31 + 0 = 487681553.
        return ((((((527 + this.majorVersion) * 31 + this.minorVersion) * 31 + this.patchVersion) * 31 + Arrays.hashCode(this.primaryIndices)) * 31) + Arrays.hashCode(this.secondaryIndices));
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeInt(this.majorVersion);
        parcel.writeInt(this.minorVersion);
        parcel.writeInt(this.patchVersion);
        // Parcel writes a null array as a length of -1 and createIntArray turns that back into
        // null, so null arrays survive the round trip.
        parcel.writeIntArray(this.primaryIndices);
        parcel.writeIntArray(this.secondaryIndices);
    }
    
    public VersionTriple(final Parcel parcel) {
        super("");
        this.majorVersion = parcel.readInt();
        this.minorVersion = parcel.readInt();
        this.patchVersion = parcel.readInt();
        this.primaryIndices = parcel.createIntArray();
        this.secondaryIndices = parcel.createIntArray();
    }
}
