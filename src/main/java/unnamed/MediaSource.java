package unnamed;

import java.io.IOException;

public interface MediaSource {

    /**
     * Listener for source events.
     */
    interface SourceInfoRefreshListener {

        /**
         * Called when source info has been refreshed.
         *
         * @param source The {@link MediaSource} whose info has been refreshed.
         * @param timeline The source's timeline.
         * @param manifest The loaded manifest.
         */
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest);

    }

    /**
     * Registers a listener to receive events from the source.
     *
     * @param listener The listener to register.
     */
    void addListener(SourceInfoRefreshListener listener);

    /**
     * Throws any pending error encountered while loading or refreshing source information.
     *
     * @throws IOException The underlying error.
     */
    void maybeThrowError() throws IOException;

    void removeEventListener(SourceEventListener listener);

    /**
     * Starts source preparation if not yet started.
     *
     * @param player The player for which this source is being prepared.
     * @param isTopLevelSource Whether this source is a top-level source.
     * @param listener The listener for source info refresh, or null.
     */
    void prepareSource(ExtendedMarker player, boolean isTopLevelSource, SourceInfoRefreshListener listener, LifecycleCallbacks2 mediaTransferListener);

    /**
     * Creates a {@link MediaPeriod}.
     *
     * @param id The identifier of the period being instantiated.
     * @param allocator The allocator from which to obtain media buffer allocations.
     * @return A new {@link MediaPeriod}.
     */
    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator);

    /**
     * Releases the period.
     *
     * @param mediaPeriod The period to release.
     */
    void releasePeriod(MediaPeriod mediaPeriod);

    /**
     * equals compares all five fields and hashCode mixes the same ones, so ids that differ only in
     * end position or window sequence number are distinct. periodUid must not be null, because
     * both methods call it directly.
     */
    final class MediaPeriodId {

        /**
         * The unique id of the timeline period.
         */
        public final Object periodUid;
        /**
         * If {@link #isAd()} is true, the index of the ad group in the period.
         * Undefined when {@link #isAd()} is false.
         */
        public final int adGroupIndex;
        /**
         * If {@link #isAd()} is true, the index of the ad in its ad group.
         * Undefined when {@link #isAd()} is false.
         */
        public final int adIndexInAdGroup;
        /**
         * The sequence number of the window in the buffered sequence of windows this period is part
         * of. -1 if the information is not available.
         */
        public final long windowSequenceNumber;
        /**
         * If {@link #isAd()} is false, the end position in microseconds up to which pending data should
         * be loaded.
         */
        public final long endPositionUs;

        /**
         * Creates a media period identifier.
         *
         * @param periodUid The unique id of the timeline period.
         */
        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
            // An adGroupIndex of -1 makes isAd false, and the ad indices are then undefined.
            adGroupIndex = -1;
            adIndexInAdGroup = -1;
            windowSequenceNumber = -1;
            // Long.MIN_VALUE is used whenever no end position is given, both here and for ads.
            endPositionUs = Long.MIN_VALUE;
        }

        /**
         * Creates a media period identifier.
         *
         * @param periodUid The unique id of the timeline period.
         * @param windowSequenceNumber The sequence number of the window in the buffered sequence of
         *     windows this period is part of.
         * @param endPositionUs The end position in microseconds up to which pending data should be
         *     loaded.
         */
        public MediaPeriodId(Object periodUid, long windowSequenceNumber, long endPositionUs) {
            this.periodUid = periodUid;
            adGroupIndex = -1;
            adIndexInAdGroup = -1;
            this.windowSequenceNumber = windowSequenceNumber;
            this.endPositionUs = endPositionUs;
        }

        /**
         * Creates a media period identifier for the specified ad.
         *
         * @param periodUid The unique id of the timeline period.
         * @param adGroupIndex The index of the ad group.
         * @param adIndexInAdGroup The index of the ad in its ad group.
         * @param windowSequenceNumber The sequence number of the window in the buffered sequence of
         *     windows this ad is part of.
         */
        public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
            this.windowSequenceNumber = windowSequenceNumber;
            endPositionUs = Long.MIN_VALUE;
        }

        /**
         * Returns whether this period identifier specifies an ad.
         */
        public boolean isAd() {
            // Only adGroupIndex decides this; adIndexInAdGroup is not consulted.
            return adGroupIndex != -1;
        }

        /**
         * Returns whether this period identifier equals another period identifier, comparing all
         * fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null || MediaPeriodId.class != obj.getClass()) {
                return false;
            }

            MediaPeriodId other = (MediaPeriodId) obj;
            return periodUid.equals(other.periodUid) && adGroupIndex == other.adGroupIndex && adIndexInAdGroup == other.adIndexInAdGroup
                    && windowSequenceNumber == other.windowSequenceNumber && endPositionUs == other.endPositionUs;

        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + periodUid.hashCode();
            result = 31 * result + adGroupIndex;
            result = 31 * result + adIndexInAdGroup;
            // Only the low 32 bits of each long are hashed. windowSequenceNumber 1 and 4294967297
            // hash alike, and Long.MIN_VALUE hashes as 0, but equals still tells such ids apart.
            result = 31 * result + (int) windowSequenceNumber;
            result = 31 * result + (int) endPositionUs;
            return result;
        }

    }
}
