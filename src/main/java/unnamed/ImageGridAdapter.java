/*
 * Turns a list of grid items into fixed-size ImageView tiles whose background shows whether each
 * item is enabled. The list is held by reference, so a change to an item's state appears once the
 * grid asks for that tile's view again.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.raldevia.kuna.models.ImageGridItem;

import java.util.List;

/**
 * The tiles of the area-of-interest grid laid over the camera image: one ImageView of
 * tileWidth x tileHeight per item, drawn selected (R.drawable.aoi_tile_on) or not (R.drawable.aoi_tile_off).
 */
public class ImageGridAdapter extends android.widget.BaseAdapter {
    public List<ImageGridItem> items;
    public int tileWidth;
    public int tileHeight;

    public ImageGridAdapter(List<ImageGridItem> items, int tileWidth, int tileHeight) {
        this.items = items;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView tile;
        // A recycled view is reused only when it is an ImageView. It keeps the layout params it
        // was created with, so a later change to tileWidth or tileHeight affects only new tiles.
        if (convertView instanceof ImageView) {
            tile = (ImageView) convertView;
        } else {
            tile = new ImageView(parent.getContext());
            tile.setLayoutParams(new AbsListView.LayoutParams(tileWidth, tileHeight));
        }
        // The background is set on every bind, because a recycled tile still shows the previous
        // item's state.
        tile.setBackgroundResource(items.get(position).isEnabled() ? R.drawable.aoi_tile_on : R.drawable.aoi_tile_off);
        return tile;
    }
}
