/*
 * Keeps the tick state in its own Item list and mirrors it into the ListView's checked states
 * after each change. The constructor ticks the cameras whose serial appears in the stored filter,
 * then derives row 0 from the others. A click on row 0 sets every row to row 0's flipped value; a
 * click elsewhere flips that one row and derives row 0 again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.raldevia.kuna.models.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple-choice list of cameras for the recordings camera filter. Row 0 is the "all cameras"
 * row, a camera without serial number: ticking it ticks every camera, and it is ticked exactly
 * when every camera is. With no stored filter (selectedCameras null) every camera starts ticked.
 */
public class CameraFilterAdapter extends ArrayAdapter<CameraFilterAdapter.Item> implements AdapterView.OnItemClickListener {
    public final List<Item> items;
    public final ListView listView;

    public CameraFilterAdapter(Context context, List<Camera> cameras, List<Camera> selectedCameras, ListView listView) {
        super(context, android.R.layout.simple_list_item_multiple_choice);
        this.listView = listView;
        items = new ArrayList<>();
        for (Camera camera : cameras) {
            // The all row has no serial, so containsSerial never matches it; updateAllRow sets its
            // tick afterwards.
            items.add(new Item(camera, selectedCameras == null || containsSerial(selectedCameras, camera.getSerialNumber())));
        }
        addAll(items);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        updateAllRow();
        syncListView();
    }

    public static boolean containsSerial(List<Camera> cameras, String serialNumber) {
        for (Camera camera : cameras) {
            if (camera != null && serialNumber != null && serialNumber.equals(camera.getSerialNumber())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // The multiple-choice layout's root is the CheckedTextView with id text1, so this finds
        // the row itself.
        CheckedTextView text = row.findViewById(android.R.id.text1);
        Item item = items.get(position);
        text.setText(item.camera.getName());
        text.setChecked(item.checked);
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Item item = items.get(position);
        if (position == 0) {
            boolean checked = !item.checked;
            for (Item each : items) {
                each.checked = checked;
            }
        } else {
            item.checked = !item.checked;
            updateAllRow();
        }
        // In multiple-choice mode the ListView has already flipped its own state for the clicked
        // row. syncListView overwrites that with the items' ticks, which also covers the rows
        // changed through the all row.
        syncListView();
        notifyDataSetChanged();
    }

    /**
     * Ticks row 0 exactly when every camera row is ticked.
     */
    public void updateAllRow() {
        if (items.isEmpty()) {
            return;
        }
        boolean all = true;
        // Starts at 1 to skip the all row itself. Example: ticks on rows 1 and 2 and none on row 3
        // give false; ticking row 3 then gives true. With only row 0 the loop is empty, and row 0
        // ends up ticked.
        for (int i = 1; i < items.size(); i++) {
            all &= items.get(i).checked;
        }
        items.get(0).checked = all;
    }

    public void syncListView() {
        for (int i = 0; i < items.size(); i++) {
            listView.setItemChecked(i, items.get(i).checked);
        }
    }

    public static class Item {
        public final Camera camera;
        public boolean checked;

        public Item(Camera camera, boolean checked) {
            this.camera = camera;
            this.checked = checked;
        }

        @Override
        public String toString() {
            return camera.getName();
        }
    }
}
