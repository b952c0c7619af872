/*
 * Holds a parsed media playlist: its header values and an ordered list of segments, each with
 * timing, byte range and encryption details. The constructor derives the total duration from the
 * last segment and resolves a negative start offset against it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MediaPlaylist extends NamedChoices {

   /**
    * One playlist entry. relativeStartTimeUs is measured from the playlist start in microseconds.
    */
   public static final class Segment implements Comparable {

      public final String url;

      public final Segment initializationSegment;

      public final long durationUs;

      public final int relativeDiscontinuitySequence;

      public final long relativeStartTimeUs;

      public final ProtectionData drmInitData;

      public final String fullSegmentEncryptionKeyUri;

      public final String encryptionIv;

      /**
       * Offset and length give the part of the resource at url that holds this segment.
       */
      public final long byteRangeOffset;

      public final long byteRangeLength;

      public final boolean hasGapTag;

      public Segment(String url, Segment initializationSegment,
                     String unused, long durationUs, int relativeDiscontinuitySequence, long relativeStartTimeUs,
                     ProtectionData drmInitData, String fullSegmentEncryptionKeyUri, String encryptionIv, long byteRangeOffset,
                     long byteRangeLength, boolean hasGapTag) {
         this.url = url;
         this.initializationSegment = initializationSegment;
         this.durationUs = durationUs;
         this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
         this.relativeStartTimeUs = relativeStartTimeUs;
         this.drmInitData = drmInitData;
         this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
         this.encryptionIv = encryptionIv;
         this.byteRangeOffset = byteRangeOffset;
         this.byteRangeLength = byteRangeLength;
         this.hasGapTag = hasGapTag;
      }

      /**
       * Compares the segment's relative start time with a Long in microseconds, not with another
       * segment. Passing anything else throws ClassCastException.
       */
      @Override
      public int compareTo(Object o) {
         Long startTimeUs2 = (Long) o;
         return relativeStartTimeUs > startTimeUs2? 1 : relativeStartTimeUs < startTimeUs2? -1 : 0;
      }
   }

   public final long startOffsetUs;

   public final int mediaSequence;

   public final int version;

   public final long targetDurationUs;

   public final boolean hasEndTag;

   public final long durationUs;

   public final long startTimeUs;

   public final int discontinuitySequence;

   public final boolean hasProgramDateTime;

   public final ProtectionData drmInitData;

   /**
    * The total duration of the playlist.
    */
   public final long totalDurationUs;

   /**
    * The list of segments in the playlist.
    */
   public final List<Segment> segments;

   public final boolean hasDiscontinuitySequence;

   public MediaPlaylist(int mediaSequence, String name, List<String> tags, long startOffsetUs, long startTimeUs,
                           boolean hasDiscontinuitySequence, int discontinuitySequence, long durationUs, int version, long targetDurationUs,
                           boolean enabled, boolean hasEndTag, boolean hasProgramDateTime, ProtectionData drmInitData, List<Segment> segments) {
      super(name, tags, enabled);

      this.mediaSequence = mediaSequence;
      this.startTimeUs = startTimeUs;
      this.hasDiscontinuitySequence = hasDiscontinuitySequence;
      this.discontinuitySequence = discontinuitySequence;
      this.durationUs = durationUs;
      this.version = version;
      this.targetDurationUs = targetDurationUs;
      this.hasEndTag = hasEndTag;
      this.hasProgramDateTime = hasProgramDateTime;
      this.drmInitData = drmInitData;
      // The caller's list is wrapped, not copied, so later changes to it show through this view.
      this.segments = Collections.unmodifiableList(segments);

      // Total duration is the last segment's start plus its duration. A last segment starting at
      // 20,000,000 µs and lasting 6,000,000 µs gives 26,000,000 µs. This assumes segments are
      // ordered by start time.
      if (!segments.isEmpty()) {
         Segment last = segments.get(segments.size() - 1);
         this.totalDurationUs = last.relativeStartTimeUs + last.durationUs;
      }
      else {
         this.totalDurationUs = 0;
      }

      if (startOffsetUs != -9223372036854775807L) {
         // TIME_UNSET = -9223372036854775807L
         // a negative offset counts back from the end of the playlist
         if (startOffsetUs >= 0) {
            this.startOffsetUs = startOffsetUs;
         } else {
            // With a total of 26,000,000 µs, an offset of -6,000,000 µs resolves to 20,000,000 µs.
            this.startOffsetUs = this.totalDurationUs + startOffsetUs;
         }
      }
      else {
         // The unset marker is kept as is, so callers can still detect it.
         this.startOffsetUs = startOffsetUs;
      }
   }

   /**
    * Returns this playlist itself; the given list is not used.
    */
   @Override
   public Object create(List objects) {
      return this;
   }
}
