/*
 * Supplies the single sticky header for a list of setup steps whose rows a subclass provides.
 * Every position reports header id 0, so the whole list sits under one header built from title and
 * subtitle as they are at the moment the header is drawn.
 */
package unnamed;

import android.content.Context;
import com.raldevia.kuna.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * A list of the setup steps: its rows come from the subclass, and one header above them shows
 * title and, when showSubtitle is set, subtitle.
 */
public abstract class BaseListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * BaseAdapter here is android.widget.BaseAdapter, through the import, and not the RecyclerView
     * adapter of the same name in this package.
     */
    public final Context context;
    public final int textViewResourceId;
    public final boolean filterable;
    public String title;
    public String subtitle;
    public boolean showSubtitle;

    public BaseListAdapter(Context context, int textViewResourceId, boolean filterable) {
        this.context = context;
        this.textViewResourceId = textViewResourceId;
        this.filterable = filterable;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A recycled header view is reused as it is, so list_header_title is inflated only when
        // the list has none to hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_title, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_title)).setText(title);
        TextView subtitleView = convertView.findViewById(R.id.text_subtitle);
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(showSubtitle && subtitle != null && !subtitle.isEmpty() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The same id for every position keeps all rows under one header.
        return 0;
    }
}
