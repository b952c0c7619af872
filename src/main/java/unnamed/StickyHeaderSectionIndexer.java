/*
 * List adapter wrapper that answers section-index queries by delegating them to the wrapped
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.SectionIndexer;

public class StickyHeaderSectionIndexer extends se.emilsjolander.stickylistheaders.a implements SectionIndexer {

    public SectionIndexer sectionIndexer;

    public StickyHeaderSectionIndexer(Context context, SectionAdapter adapter) {
        super(context, adapter);
        // The adapter must implement SectionIndexer, or this cast throws ClassCastException.
        sectionIndexer = (SectionIndexer) adapter;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return sectionIndexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionIndexer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        return sectionIndexer.getSections();
    }
}
