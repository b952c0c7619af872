package unnamed;

import java.util.List;

/**
 * Output buffer that delegates to a wrapped cue timeline whose event times are shifted by {@link #offsetUs}.
 */
public abstract class OffsetTimeline extends OutputBufferBase implements CueTimeline {

    public CueTimeline timeline;
    public long offsetUs;

    @Override
    public int getNextEventIndex(long us) {
        // Shift the query back by offsetUs into the wrapped timeline's own time base.
        return timeline.getNextEventIndex(us - offsetUs);
    }

    @Override
    public long getEventTime(int periodIndex) {
        // Results are shifted forward again, e.g. an inner event at 1000 with offsetUs 500 reports
        // 1500.
        return timeline.getEventTime(periodIndex) + offsetUs;
    }

    @Override
    public List<TextCue> getCues(long us) {
        return timeline.getCues(us - offsetUs);
    }

    @Override
    public int getEventCount() {
        return timeline.getEventCount();
    }

    public void clear() {
        flags = 0;
        timeline = null;
    }

}
