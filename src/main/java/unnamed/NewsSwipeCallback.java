/*
 * Handles swipe-to-delete for news rows: the swiped row's position picks the item out of the list
 * passed in, that list is changed in place, and the activity's adapter is told the same position
 * so the rows stay in step.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.activities.NewsListActivity;
import com.raldevia.kuna.models.News;

import java.util.List;

/**
 * Swipe-to-delete on the news list: a swiped item is marked deleted in the database (so it stays
 * hidden on later loads) and removed from the list.
 */
public class NewsSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final NewsListActivity activity;
    public final List<News> items;

    public NewsSwipeCallback(NewsListActivity activity, int dragDirs, int swipeDirs, List<News> items) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Dragging is never accepted; only swipes act.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // A stale or out-of-range position is ignored, so remove cannot throw.
        if (position == RecyclerView.NO_POSITION || position >= items.size()) {
            return;
        }
        News news = items.remove(position);
        news.setDeleted(true);
        KunaApplication.daoSession.insertOrReplace(news);
        // With no adapter set yet, the item still leaves the list and storage keeps the deleted
        // flag, but no row change is announced.
        if (activity.newsAdapter != null) {
            activity.newsAdapter.notifyItemRemoved(position);
        }
    }
}
