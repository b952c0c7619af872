/*
 * Positions 0 to cameras.size()-1 are camera rows and position cameras.size() is the footer, so
 * getCount adds one. getHeaderId puts each camera under the owned or the shared header and the
 * footer under its own blank one. getView fills a two-line row per camera with its plan or its
 * shared state, tags the row with its camera and hands clicks on it to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.RecordingPlan;
import com.raldevia.kuna.models.Subscription;
import com.raldevia.kuna.models.User;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The plan screen's list: one row per camera, under a "cameras" header for the user's own
 * cameras and a "shared" header for the others, with the plan each camera is on; the last row is
 * the footer text. The cameras must come ordered by CameraOwnershipComparator.
 */
public class CameraPlanAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Adjacent positions with the same id share one StickyListHeaders header, so unsorted cameras
     * would show a header more than once. Example with two owned cameras and one shared: positions
     * 0 and 1 get 0, position 2 gets 1, and position 3, the footer, gets 2.
     */
    public static final long HEADER_OWNED = 0;
    public static final long HEADER_SHARED = 1;
    public static final long HEADER_FOOTER = 2;

    public final User user;
    public final List<Camera> cameras;
    public final Subscription subscription;
    public final RecordingPlan plan;
    public final PlanSelectListener listener;
    public String footer;

    public CameraPlanAdapter(User user, List<Camera> cameras, Subscription subscription, RecordingPlan plan, PlanSelectListener listener) {
        this.user = user;
        this.cameras = cameras;
        this.subscription = subscription;
        this.plan = plan;
        this.listener = listener;
    }

    public boolean isFooter(int position) {
        return position == cameras.size();
    }

    @Override
    public int getCount() {
        return cameras.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return isFooter(position) ? footer : cameras.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public long getHeaderId(int position) {
        if (isFooter(position)) {
            return HEADER_FOOTER;
        }
        return user.isOwnerOf(cameras.get(position)) ? HEADER_OWNED : HEADER_SHARED;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView header = convertView instanceof TextView ? (TextView) convertView : newText(parent.getContext());
        long headerId = getHeaderId(position);
        if (headerId == HEADER_OWNED) {
            header.setText(R.string.cameras);
        } else if (headerId == HEADER_SHARED) {
            header.setText(R.string.shared);
        } else {
            // The footer's header is blank text, so it adds only padding above the footer row.
            header.setText("");
        }
        return header;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : newRow(context);
        // Relies on newRow's child order: the name first, then the detail line.
        TextView title = (TextView) row.getChildAt(0);
        TextView detail = (TextView) row.getChildAt(1);
        if (isFooter(position)) {
            title.setText(footer != null ? footer : "");
            // Rows are recycled, so the footer must hide the detail line and drop any tag and
            // click listener left over from a camera row.
            detail.setVisibility(View.GONE);
            row.setTag(null);
            row.setOnClickListener(null);
            return row;
        }
        Camera camera = cameras.get(position);
        title.setText(camera.getName());
        // Turned back on here because this view may last have been the footer row.
        detail.setVisibility(View.VISIBLE);
        if (!user.isOwnerOf(camera)) {
            detail.setText(R.string.shared);
        } else if (camera.getSubscription() != null && plan != null) {
            detail.setText(plan.getDisplayName());
        } else {
            detail.setText(R.string.freePlanName);
        }
        // The listener gets the row, tagged with its camera.
        row.setTag(camera);
        row.setOnClickListener(listener);
        return row;
    }

    public static TextView newText(Context context) {
        TextView text = new TextView(context);
        int padding = AppHelper.dpToPx(8, context);
        // 8dp top and bottom, 16dp left and right.
        text.setPadding(padding * 2, padding, padding * 2, padding);
        return text;
    }

    public static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(newText(context));
        row.addView(newText(context));
        return row;
    }

    /**
     * The plan screen: it gets the clicks on the list's camera rows.
     */
    public interface PlanSelectListener extends View.OnClickListener {
    }
}
