package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list of items with optional loading rows: a header row (type 3)
 * above the items while newer items can be loaded (hasNext), and a footer row (type 2) below them
 * while older items can be loaded (hasPrevious). Items are type 1. Binding the footer asks for the
 * next page and binding the header for the newer items, through PagingListener, which the
 * subclass implements.
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_HEADER = 3;

    public List<T> items;
    /**
     * True while the header row is shown.
     */
    public boolean showHeader;
    /**
     * True while the footer row is shown.
     */
    public boolean hasPrevious;

    public LoadMoreAdapter(List<T> items, boolean hasPrevious, boolean hasNext) {
        this.items = items;
        this.hasPrevious = hasPrevious;
        this.showHeader = hasNext;
    }

    public abstract long getItemKey(int index);

    public abstract RecyclerView.ViewHolder createRecordingHolder(ViewGroup parent, int viewType);

    public abstract void bindItemHolder(RecyclerView.ViewHolder holder, int index);

    /**
     * Shows or hides the header row; the change is notified, so range notifications that follow
     * stay consistent.
     */
    public void setHasNext(boolean hasNext) {
        // An unchanged flag must not notify. A stray insert or remove would leave RecyclerView's
        // count off by one.
        if (showHeader == hasNext) {
            return;
        }
        showHeader = hasNext;
        if (hasNext) {
            // The header is always position 0, so showing it shifts every item down by one.
            notifyItemInserted(0);
        } else {
            notifyItemRemoved(0);
        }
    }

    /**
     * Shows or hides the footer row below the current items; notified as setHasNext.
     */
    public void setHasPrevious(boolean hasPrevious) {
        if (this.hasPrevious == hasPrevious) {
            return;
        }
        this.hasPrevious = hasPrevious;
        // The footer follows the last item, after the header if one is shown. With a header and 5
        // items, it is at position 6.
        int position = getPositionFor(items == null ? 0 : items.size());
        if (hasPrevious) {
            notifyItemInserted(position);
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * The adapter position of the item at index.
     */
    public int getPositionFor(int index) {
        // With the header shown, index 2 is position 3; without it, index 2 stays position 2.
        return showHeader ? index + 1 : index;
    }

    public T getItem(int position) {
        // This is the inverse of getPositionFor and is only meant for item positions, not header
        // or footer ones.
        return items.get(showHeader ? position - 1 : position);
    }

    public void removeItemAt(int index) {
        // Only notifies. The item must already be gone from items so that getItemCount agrees.
        notifyItemRemoved(getPositionFor(index));
    }

    public void refreshItemAt(int index) {
        notifyItemChanged(getPositionFor(index));
    }

    @Override
    public int getItemCount() {
        // For example, 10 items with both header and footer give 12 rows.
        int count = items == null ? 0 : items.size();
        if (showHeader) {
            count++;
        }
        if (hasPrevious) {
            count++;
        }
        return count;
    }

    /**
     * 0 for a position past the rows this class knows.
     */
    @Override
    public int getItemViewType(int position) {
        int size = items == null ? 0 : items.size();
        if (showHeader && position == 0) {
            return TYPE_HEADER;
        }
        int index = showHeader ? position - 1 : position;
        if (index < size) {
            return TYPE_ITEM;
        }
        if (hasPrevious && index == size) {
            return TYPE_FOOTER;
        }
        // Type 0 rows are bound as items at their raw position, in onBindViewHolder's last branch.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            return getItemKey(showHeader ? position - 1 : position);
        }
        // Header and footer get fixed ids -3 and -2. Item keys must not take these values, or ids
        // would collide.
        return -type;
    }

    /**
     * Returns null for a view type this class does not build, so a subclass can add its own.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // The item view type is passed through, so the subclass can check it.
            return createRecordingHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER || viewType == TYPE_HEADER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            // 8dp of padding around the spinner on every side.
            int padding = AppHelper.dpToPx(8.0F, parent.getContext());
            progressBar.setPadding(padding, padding, padding, padding);
            frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new LoadingViewHolder(frame);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            bindItemHolder(holder, showHeader ? position - 1 : position);
        } else if (type == TYPE_FOOTER) {
            // A footer bind can happen again on a rebind, so loadNextPage must tolerate repeated
            // calls while a page loads.
            if (this instanceof PagingListener) {
                ((PagingListener) this).loadNextPage();
            }
        } else if (type == TYPE_HEADER) {
            // The same applies to the header: refreshRecordings may be called more than once.
            if (this instanceof PagingListener) {
                ((PagingListener) this).refreshRecordings();
            }
        } else {
            // The raw position is passed on, with no header offset.
            bindItemHolder(holder, position);
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }
}
