/*
 * Models a camera position for Gson, where type and coordinates are exposed but id is not, and for
 * passing between Android components as a Parcelable. writeToParcel writes a flag byte, an
 * optional long id, the type and then the coordinate array, and the Parcel constructor reads them
 * back in that order. equals and hashCode both use only type and coordinates, so hash-based
 * collections treat them consistently.
 */
package com.raldevia.kuna.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A camera's place as a GeoJSON point: type is "Point" and coordinates are longitude, then
 * latitude. Field order in the Parcel constructor must match writeToParcel exactly.
 */
public class Location implements Parcelable {

    private Long id;

    @Expose
    private String type;

    @Expose
    private double[] coordinates;

    public Location() {
    }

    public Location(final Long id) {
        this.id = id;
    }

    public Location(final Long id, final String type, final double[] coordinates) {
        this.id = id;
        this.type = type;
        this.coordinates = coordinates;
    }

    public Location(final Parcel in) {
        // A zero flag byte means the writer held a null id; any other value means a long follows.
        // For example, id 7 arrives as byte 1 followed by long 7.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        type = in.readString();
        coordinates = in.createDoubleArray();
    }

    public Long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public double[] getCoordinates() {
        return coordinates;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setCoordinates(final double[] coordinates) {
        this.coordinates = coordinates;
    }

    /** Two places are equal when their type and coordinates are; the stored row's id does not count. */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Location)) {
            return false;
        }
        Location other = (Location) o;
        return java.util.Objects.equals(type, other.type)
                && java.util.Arrays.equals(coordinates, other.coordinates);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal places share a hash; a null type or null
        // coordinates each contribute 0.
        return 31 * java.util.Objects.hashCode(type) + java.util.Arrays.hashCode(coordinates);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeString(type);
        dest.writeDoubleArray(coordinates);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(final Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(final int size) {
            return new Location[size];
        }
    };

}
