package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list of items. The flags say whether the list can load more
 * items at its end and whether it offers a reload; onLoadMore and onReload are called for those.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;
    public boolean loadMoreEnabled;
    public boolean reloadEnabled;

    public BaseAdapter(List<T> items, boolean loadMoreEnabled, boolean reloadEnabled) {
        this.items = items;
        this.loadMoreEnabled = loadMoreEnabled;
        this.reloadEnabled = reloadEnabled;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * Both hooks do nothing here; subclasses that set the matching flag override them.
     */
    public void onLoadMore() {
    }

    public void onReload() {
    }
}
