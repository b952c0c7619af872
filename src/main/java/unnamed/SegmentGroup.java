/*
 * Pairs segments with an empty slot array of equal length.
 */
package unnamed;

import java.util.List;

public final class SegmentGroup
{
    public final List<Segment> segments;
    public final Slot[] slots;

    public SegmentGroup(List<Segment> ranges)
    {
        this.segments = ranges;
        this.slots = new Slot[ranges.size()];
    }
}
