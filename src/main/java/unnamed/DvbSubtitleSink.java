/*
 * Writes DVB subtitle payloads into one text track per subtitle entry. onFormatChanged creates the
 * tracks and must run before data arrives, since the outputs start null. A keyframe time update
 * opens a sample, onData checks a two-byte header and copies the rest to every track, and onStop
 * commits the sample with its total size.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleSink implements StreamListener {

    public long timeUs;
    public boolean started;
    public final List<PayloadReader.SubtitleEntry> subtitles;
    public final TrackOutput[] outputs;
    public int bytesWritten;
    public int state;

    public DvbSubtitleSink(List<PayloadReader.SubtitleEntry> subtitles) {
        this.subtitles = subtitles;
        outputs = new TrackOutput[subtitles.size()];
    }

    @Override
    public void onReady() {
        started = false;
    }

    @Override
    public void onData(DataBuffer buf) {
        if (!started) {
            return;
        }
        // the first two bytes of a packet must be 0x20 and 0x00
        if (state == 2 && !checkFlags(buf, 32)) {
            return;
        }
        if (state == 1 && !checkFlags(buf, 0)) {
            return;
        }
        // Each output consumes the buffer, so the start position is restored before every copy;
        // for example, 10 bytes with two tracks sends the same 10 to each, counted once in
        // bytesWritten.
        int dataPosition = buf.position;
        int bytesAvailable = buf.bytesLeft();
        for (TrackOutput output : outputs) {
            buf.setPosition(dataPosition);
            output.sampleData(buf, bytesAvailable);
        }
        bytesWritten += bytesAvailable;
    }

    @Override
    public void onTimeUpdate(long timeUs, boolean containsKeyframes) {
        if (!containsKeyframes) {
            return;
        }
        started = true;
        this.timeUs = timeUs;
        // bytesWritten and state reset for each sample; state 2 means neither header byte has been
        // checked yet.
        bytesWritten = 0;
        state = 2;
    }

    @Override
    public void onStop() {
        if (!started) {
            return;
        }
        for (TrackOutput output : outputs) {
            output.sampleMetadata(timeUs, 1, bytesWritten, 0, null);
        }
        started = false;
    }

    @Override
    public void onFormatChanged(ExtractorOutput extractorOutput, PayloadReader.Track track) {
        for (int i = 0; i < outputs.length; i++) {
            PayloadReader.SubtitleEntry subtitle = subtitles.get(i);
            track.nextId();
            // track type 3: text
            TrackOutput trackOutput = extractorOutput.track(track.trackId(), 3);
            String formatId = track.formatId();
            List list = Collections.singletonList(subtitle.initData);
            String language = subtitle.language;
            trackOutput.format(new Format(formatId, null, null, "application/dvbsubs", null, -1, -1, -1, -1, -1.0F, -1, -1.0F, null, -1, null,
                    -1, -1, -1, -1, -1, 0, language, -1, Long.MAX_VALUE, list, null, null));
            outputs[i] = trackOutput;
        }
    }

    public final boolean checkFlags(DataBuffer buf, int flags) {
        // An empty buffer leaves state unchanged, so the header check resumes with the next
        // buffer.
        if (buf.bytesLeft() == 0) {
            return false;
        }
        // A mismatched byte drops the whole sample: started stays false until the next keyframe
        // update.
        if (buf.readUnsignedByte() != flags) {
            started = false;
        }
        state--;
        return started;
    }

}
