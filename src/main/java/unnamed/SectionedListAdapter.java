/*
 * List adapter that shows each item as one inflated TextView whose text comes from getText, which
 * subclasses can override; the default is String.valueOf, so a null item shows "null".
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Choices of a setup step as text rows (the layout's root is the TextView), under the step's
 * header; a row shows its item's text (getText).
 */
public class SectionedListAdapter<T> extends BaseListAdapter {
    public final List<T> items;

    public SectionedListAdapter(Context context, int textViewResourceId, T[] items) {
        this(context, textViewResourceId, Arrays.asList(items));
    }

    public SectionedListAdapter(Context context, int textViewResourceId, List<T> items) {
        super(context, textViewResourceId, false);
        this.items = items;
    }

    public String getText(T item) {
        return String.valueOf(item);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are; the cast below needs the inflated layout's root
        // to be a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(textViewResourceId, parent, false);
        }
        ((TextView) convertView).setText(getText(items.get(position)));
        return convertView;
    }
}
