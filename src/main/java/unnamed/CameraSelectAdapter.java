/*
 * Builds one Selection per camera once, in the given order, so a row's position is its index in
 * selections and also its item id. isEnabled is the single test for the source camera: getView
 * uses it to grey the row out, and onItemClick uses it to ignore clicks on that row. A click only
 * changes the Selection flags; notifyDataSetChanged then redraws every row from them. Clicks reach
 * onItemClick only if the caller sets this adapter as the ListView's item click listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.raldevia.kuna.models.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists cameras to pick from, one checkable row each. The source camera (the one whose settings
 * are copied) is shown but cannot be picked. With multiSelect several rows can be checked;
 * otherwise picking a row unchecks the others.
 */
public class CameraSelectAdapter extends android.widget.BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * One row: its camera and whether it is checked.
     */
    public static class Selection {
        public Camera camera;
        public boolean selected;

        public Selection(Camera camera) {
            this.camera = camera;
        }
    }

    public Context context;
    public Camera sourceCamera;
    public ListView listView;
    public boolean multiSelect;
    /**
     * Index equals row position; getItem and getItemId both rely on that.
     */
    public List<Selection> selections;

    public CameraSelectAdapter(Context context, List<Camera> cameras, Camera sourceCamera, ListView listView) {
        this.context = context;
        this.sourceCamera = sourceCamera;
        this.listView = listView;
        this.selections = new ArrayList<>();
        for (Camera camera : cameras) {
            selections.add(new Selection(camera));
        }
    }

    @Override
    public int getCount() {
        return selections.size();
    }

    @Override
    public Selection getItem(int position) {
        return selections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return !selections.get(position).camera.equals(sourceCamera);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row;
        // A recycled row is reused only when it is a CheckedTextView; otherwise the platform's
        // multiple-choice row is inflated.
        if (convertView instanceof CheckedTextView) {
            row = (CheckedTextView) convertView;
        } else {
            row = (CheckedTextView) View.inflate(context, android.R.layout.simple_list_item_multiple_choice, null);
        }
        Selection selection = selections.get(position);
        row.setText(selection.camera.getName());
        row.setChecked(selection.selected);
        row.setEnabled(isEnabled(position));
        // The source row stays visible at half opacity so the user can see which camera is being
        // copied from.
        row.setAlpha(isEnabled(position) ? 1.0f : 0.5f);
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The disabled-row check is repeated here, so the source camera can never become checked
        // through a click.
        if (!isEnabled(position)) {
            return;
        }
        Selection selection = selections.get(position);
        // Single mode example: rows A, B, C with A checked; clicking C clears all three and checks
        // C. Clicking an already checked row keeps it checked. In multi mode a click toggles only
        // that row.
        if (!multiSelect) {
            for (Selection other : selections) {
                other.selected = false;
            }
            selection.selected = true;
        } else {
            selection.selected = !selection.selected;
        }
        // Without this call the rows would keep showing their old check marks.
        notifyDataSetChanged();
    }
}
