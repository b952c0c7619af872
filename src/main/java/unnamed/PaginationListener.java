package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls loadMoreItems when a downward scroll brings the last item of the list into view.
 */
public class PaginationListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;

    public PaginationListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Fires only on downward scrolls once the last item is visible. With 20 items, a last
        // visible position of 19 passes (19 >= 19). It fires again on every further downward
        // scroll, so loadMoreItems must tolerate repeated calls.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            loadMoreItems();
        }
    }

    /**
     * Loads the next page; the list has a single page unless a subclass overrides this.
     */
    public void loadMoreItems() {
    }
}
