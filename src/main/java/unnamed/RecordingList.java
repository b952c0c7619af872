/*
 * An immutable list of recording segments, each with flags, markers, start and end times, file
 * size and video size, passed between processes as a Parcelable. writeToParcel writes the item
 * count, then each segment's fields in a fixed order. Segment(Parcel) and the private constructor
 * read them back in that same order, so any field change must be made in both places. Booleans
 * travel as one byte, 1 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordingList extends AbstractSafeParcelable {
    /**
     * An unmodifiable view; the list passed in is not copied, so later changes to it by the caller
     * still show through.
     */
    public final List<Segment> items;

    public RecordingList(List<Segment> items) {
        this.items = Collections.unmodifiableList(items);
    }

    public static final class Segment {
        public final long startTime;
        public final boolean motion;
        public final boolean audio;
        public final boolean alert;
        public final List<Marker> markers;
        public final long endTime;
        public final boolean pinned;
        public final long fileSize;
        public final int width, height;
        public final int frameRate;

        public Segment(long startTime, boolean motion, boolean audio, boolean alert, List<Marker> markers, long endTime, boolean pinned, long fileSize, int width, int height, int frameRate) {
            this.startTime = startTime;
            this.motion = motion;
            this.audio = audio;
            this.alert = alert;
            // Wrapped the same way as items, so the markers cannot be changed through the segment.
            this.markers = Collections.unmodifiableList(markers);
            this.endTime = endTime;
            this.pinned = pinned;
            this.fileSize = fileSize;
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
        }

        /**
         * Must read in exactly the order writeToParcel writes: start time, three flag bytes,
         * marker count, the markers, end time, pinned byte, file size, width, height, frame rate.
         */
        public Segment(Parcel in) {
            this.startTime = in.readLong();
            // Any byte other than 1 reads back as false.
            this.motion = in.readByte() == 1;
            this.audio = in.readByte() == 1;
            this.alert = in.readByte() == 1;

            // The stored count sets how many markers follow; each is an int type, then a long
            // offset.
            final int nMarkers = in.readInt();
            final List<Marker> markers = new ArrayList<Marker>(nMarkers);

            for (int j = 0; j < nMarkers; ++j) {
                markers.add(new Marker(in.readInt(), in.readLong()));
            }

            this.markers = Collections.unmodifiableList(markers);
            this.endTime = in.readLong();
            this.pinned = in.readByte() == 1;
            this.fileSize = in.readLong();
            this.width = in.readInt();
            this.height = in.readInt();
            this.frameRate = in.readInt();
        }
    }

    public static final class Marker {
        public final int markerType;
        public final long offsetMillis;

        public Marker(int markerType, long offsetMillis) {
            this.markerType = markerType;
            this.offsetMillis = offsetMillis;
        }
    }



    /**
     * Required by the Parcelable contract. It rebuilds a list from a parcel through the private
     * constructor, and newArray gives typed arrays.
     */
    public static final Parcelable.Creator<RecordingList> CREATOR = new Parcelable.Creator<RecordingList>() {
        public RecordingList createFromParcel(Parcel in) {
            return new RecordingList(in);
        }

        public RecordingList[] newArray(int size) {
            return new RecordingList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // One segment with two markers is written as: int 1, long, three bytes, int 2, then int
        // and long twice, then long, byte, long and three ints.
        final int nItems = this.items.size();

        out.writeInt(nItems);

        for (int i = 0; i < nItems; i++) {
            final RecordingList.Segment item = this.items.get(i);

            out.writeLong(item.startTime);
            out.writeByte((byte) (item.motion ? 1 : 0));
            out.writeByte((byte) (item.audio ? 1 : 0));
            out.writeByte((byte) (item.alert ? 1 : 0));

            final int nMarkers = item.markers.size();
            out.writeInt(nMarkers);

            for (int j = 0; j < nMarkers; ++j) {
                final RecordingList.Marker marker = item.markers.get(j);
                out.writeInt(marker.markerType);
                out.writeLong(marker.offsetMillis);
            }

            out.writeLong(item.endTime);
            out.writeByte((byte) (item.pinned ? 1 : 0));
            out.writeLong(item.fileSize);
            out.writeInt(item.width);
            out.writeInt(item.height);
            out.writeInt(item.frameRate);
        }
    }

    /**
     * Reachable only through CREATOR; it reads the count first, then one Segment per item.
     */
    private RecordingList(Parcel in) {
        final int nItems = in.readInt();

        final List<RecordingList.Segment> items = new ArrayList<RecordingList.Segment>(nItems);

        for (int i = 0; i < nItems; ++i) {
            final RecordingList.Segment item = new Segment(in);
            items.add(item);
        }

        this.items = Collections.unmodifiableList(items);
    }
}
