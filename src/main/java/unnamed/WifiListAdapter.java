/*
 * Lists Wi-Fi networks, one row per network showing its SSID and a lock icon for encrypted
 * networks. The SSID of the current connection is read once in the constructor, and rows matching
 * it are drawn in bold. Count, item and id all treat a null list as empty. getView reuses rows
 * through a ViewHolder stored in each view's tag.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldevia.kuna.models.Wifi;

import java.util.List;

public class WifiListAdapter extends BaseListAdapter {
    public String currentSsid;
    public List<Wifi> wifis;

    public static class ViewHolder {
        public TextView ssidView;
        public ImageView lockView;
    }

    @Override
    public long getItemId(int i) {
        if (this.wifis == null) {
            return 0L;
        }
        // Ids come from the network's hashCode, so equal entries share an id.
        return this.wifis.get(i).hashCode();
    }

    public WifiListAdapter(Context context, int textViewResourceId, List<Wifi> wifis, boolean filterable) {
        super(context, textViewResourceId, filterable);
        this.wifis = wifis;
        this.currentSsid = AppHelper.getWifiSsid(context);
    }

    @Override
    public int getCount() {
        return this.wifis == null ? 0 : this.wifis.size();
    }

    @Override
    public Object getItem(int position) {
        return this.wifis == null ? null : this.wifis.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its two child views looked up only once; recycled rows get
        // them back from the tag, saving findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_wifi, (ViewGroup) null);
            holder = new ViewHolder();
            holder.ssidView = (TextView) convertView.findViewById(R.id.wifiName);
            holder.lockView = (ImageView) convertView.findViewById(R.id.wifiLockIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Wifi item = this.wifis.get(position);
        // the network currently connected to is shown in bold
        if (this.currentSsid != null && this.currentSsid.equalsIgnoreCase(item.getSsid())) {
            holder.ssidView.setTypeface(null, 1);
        } else {
            // Reset explicitly, because a recycled row may still be bold from an earlier network.
            holder.ssidView.setTypeface(null, 0);
        }
        holder.ssidView.setText(item.getSsid());
        // GONE rather than INVISIBLE lets the row reclaim the icon's space.
        holder.lockView.setVisibility(item.isEncrypted() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
