/*
 * Reserves room above each row that starts a day and draws text headers over the list.
 * getItemOffsets gives such a row a top offset equal to its header's height. onDrawOver walks the
 * visible children top to bottom, drawing one header per id: at the first child (the pinned one)
 * and at each later day start. Header views come from getHeaderView, which builds, measures and
 * lays out a TextView once per id and caches it until the list width changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.kuna.models.Recording;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a day header above the first recording of each day, and keeps the header of the top row's
 * day pinned to the top of the list until the next day's header pushes it up. Header ids come
 * from RecordingAdapter.getDateHeaderId; rows with id -1 get no header.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public final RecordingAdapter adapter;
    /**
     * Declared as Object but holds a HeaderCache, which getHeaderView casts back.
     */
    public final Object headerProvider = new HeaderCache();
    /**
     * Where each header was last drawn, by header id.
     */
    public final Map<Long, Rect> headerBounds = new HashMap<>();

    public StickyHeaderDecoration(RecordingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsHeader(position)) {
            // Building the header here, if it is not cached, gives its height before the first
            // draw.
            outRect.set(0, getHeaderView(parent, position).getHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Starting at -1, the "no header" id, means the first child with a real id is never
        // skipped as a repeat.
        long previousId = -1;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = adapter.getDateHeaderId(position);
            if (headerId == -1 || headerId == previousId) {
                continue;
            }
            // Below the first child, only rows that start a day get a header; the first child
            // draws its day's header even mid-day, which is what keeps it sticky.
            if (i != 0 && !startsHeader(position)) {
                continue;
            }
            previousId = headerId;
            View header = getHeaderView(parent, position);
            // The header sits just above its row, clamped at 0: a row top of -30 with a 40 px
            // header gives max(0, -70) = 0, so the pinned header stays at the top.
            int top = Math.max(0, child.getTop() - header.getHeight());
            if (i == 0) {
                // The pinned header is pushed up by the next day's first row.
                for (int j = 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && adapter.getDateHeaderId(nextPosition) != headerId
                            && startsHeader(nextPosition)) {
                        // Worked example with a 40 px header: the next day's row at top 60 gives
                        // limit -20, so the pinned header moves up to -20; at top 100 or more the
                        // limit is at least 20 and top 0 stays.
                        int limit = next.getTop() - header.getHeight() * 2;
                        if (limit < top) {
                            top = limit;
                        }
                        break;
                    }
                }
            }
            canvas.save();
            canvas.translate(0, top);
            header.draw(canvas);
            canvas.restore();
            // Bounds are keyed by id and overwritten on every draw.
            headerBounds.put(headerId, new Rect(0, top, header.getWidth(), top + header.getHeight()));
        }
    }

    public boolean startsHeader(int position) {
        long headerId = adapter.getDateHeaderId(position);
        if (headerId == -1) {
            return false;
        }
        // With ids 5, 5, 7, positions 0 and 2 start headers and position 1 does not.
        return position == 0 || adapter.getDateHeaderId(position - 1) != headerId;
    }

    /**
     * Returns the header view for the row's day, built and measured once per header id.
     */
    public View getHeaderView(RecyclerView parent, int position) {
        long headerId = adapter.getDateHeaderId(position);
        HeaderCache cache = (HeaderCache) headerProvider;
        View header = cache.get(headerId);
        // A header measured before the list had its width is built again.
        if (header != null && header.getWidth() != parent.getWidth()) {
            header = null;
        }
        if (header == null) {
            TextView text = new TextView(parent.getContext());
            int padding = AppHelper.dpToPx(8.0F, parent.getContext());
            text.setPadding(padding * 2, padding, padding * 2, padding);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            Recording recording = adapter.getItem(position);
            // The offset parsed from the date is kept, so the day shown is in the recording's own
            // offset; a date not in full ISO form throws here.
            DateTime date = ISODateTimeFormat.dateTime().withOffsetParsed().parseDateTime(recording.getDate());
            text.setText(DateTimeFormat.forPattern("EEEE, MMMM d").print(date));
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            // An exact list width with an unspecified height gives the wrapped text height that
            // offsets and drawing use.
            text.measure(widthSpec, heightSpec);
            text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
            header = text;
            cache.put(headerId, header);
        }
        return header;
    }
}
