/*
 * Shows a list of strings as single-choice list rows and fades a row depending on the greeting
 * index GreetingUtils finds for that item and keyword. The constructor gives ArrayAdapter no list,
 * so its own list stays empty. The adapter reads the items field directly instead, which is why
 * getItem, getCount and getItemId are overridden to match.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CameraListAdapter extends ArrayAdapter<String> {
    public String keyword;
    public List<String> items;
    public boolean dimUnavailable;

    public CameraListAdapter(Context context, int textViewResourceId, String pKeyword, List<String> objects, boolean pDimUnavailable) {
        super(context, textViewResourceId);
        keyword = pKeyword;
        items = objects;
        dimUnavailable = pDimUnavailable;
    }

    @Override
    public String getItem(int position) {
        return items == null ? null : items.get(position);
    }

    public class ViewHolder {
        public TextView textView;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so equal strings share an id.
        return items == null ? 0 : getItem(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A row is inflated, and its ViewHolder stored as the tag, only when
        // convertView is null; a reused row keeps its single-line, end-ellipsized text view.
        View row = convertView;
        ViewHolder holder;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
            holder = new ViewHolder();

            holder.textView = row.findViewById(android.R.id.text1);
            holder.textView.setSingleLine(true);
            holder.textView.setEllipsize(TextUtils.TruncateAt.END);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        String item = items.get(position);
        holder.textView.setText(item);

        // Alpha is set on every path because a recycled row keeps the alpha of its previous item.
        // It is 0.5 only for a custom greeting index while dimUnavailable is false, and 1.0
        // otherwise.
        int index = GreetingUtils.getGreetingAudioId(getContext(), item, keyword);
        if (GreetingUtils.isCustomGreetingIndex(index)) {
            if (dimUnavailable) {
                row.setAlpha(1.0f);
            } else {
                row.setAlpha(0.5f);
            }
        } else {
            row.setAlpha(1.0f);
        }

        return row;
    }
}
