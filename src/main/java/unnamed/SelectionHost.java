package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;

import java.util.Collections;
import java.util.List;

/**
 * Lets the user reorder the camera list: a long press picks a card up, dragging moves it, and
 * dropping stores every camera's new position.
 */
public class SelectionHost extends ItemTouchHelper.Callback {

    /**
     * The adapter is told when a card is picked up and when it is dropped.
     */
    public interface SelectionListener {
        void onSelectionAttached();

        void onSelectionCleared();
    }

    /**
     * The screen that owns the list.
     */
    public interface SelectionCallbacks {
    }

    public CameraAdapter adapter;
    public SelectionCallbacks callbacks;

    public SelectionHost(CameraAdapter adapter, SelectionCallbacks callbacks) {
        this.adapter = adapter;
        this.callbacks = callbacks;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only vertical drags are allowed. The swipe flags are 0, so no card can be swiped away.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A position is negative (NO_POSITION) while the adapter is updating. Such a move is
        // refused.
        if (from < 0 || to < 0) {
            return false;
        }
        // The list changes as the drag goes on, but positions are stored only when the card is
        // dropped, in clearView.
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag notifies the adapter. The drop is handled in clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            adapter.onSelectionAttached();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The list order is the cameras' position order (CameraQueries.listCamerasByPosition).
        List<Camera> cameras = adapter.items;
        // Every camera is rewritten, not only the moved one, giving positions 0..n-1 in list
        // order. For example, dragging the third of three cameras to the top writes 0, 1 and 2 in
        // the new order.
        for (int i = 0; i < cameras.size(); i++) {
            Camera camera = cameras.get(i);
            camera.setPosition(i);
            KunaApplication.daoSession.insertOrReplace(camera);
        }
        adapter.onSelectionCleared();
    }
}
