/*
 * Pairs a Location with its human-readable address so both travel through an Intent or saved state
 * as one Parcelable. The nested Location is written with writeParcelable, and the address string
 * follows it. equals compares the Location by its type and coordinates and the address as a
 * string, and hashCode combines the same two fields.
 */
package com.raldevia.kuna.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked for a camera: its coordinates and its address as shown to the user. Two
 * wrappers are equal when both match.
 */
public class LocationWrapper implements Parcelable {
    private Location location;
    private String locationAddress;

    public LocationWrapper(Location location, String locationAddress) {
        this.location = location;
        this.locationAddress = locationAddress;
    }

    protected LocationWrapper(Parcel in) {
        // Location's class loader is passed so the nested object's CREATOR can be found. The reads
        // must follow the write order: location first, then the address.
        location = in.readParcelable(Location.class.getClassLoader());
        locationAddress = in.readString();
    }

    public Location getLocation() {
        return location;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationWrapper)) {
            return false;
        }
        LocationWrapper other = (LocationWrapper) o;
        return java.util.Objects.equals(location, other.location)
                && java.util.Objects.equals(locationAddress, other.locationAddress);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(location, locationAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
        dest.writeString(locationAddress);
    }

    public static final Creator<LocationWrapper> CREATOR = new Creator<LocationWrapper>() {
        @Override
        public LocationWrapper createFromParcel(Parcel in) {
            return new LocationWrapper(in);
        }

        @Override
        public LocationWrapper[] newArray(int size) {
            return new LocationWrapper[size];
        }
    };
}
