package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Wifi;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The Wi-Fi step that follows the ownership check: the networks the camera sees (WifiListAdapter);
 * a tap chooses one. The host activity must implement SetupController.
 */
public class SetupStepFragment extends Fragment implements AdapterView.OnItemClickListener {
    public SetupController controller;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            controller = (SetupController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_wifi_list, container, false);
        StickyListHeadersListView listView = view.findViewById(R.id.listView);
        WifiListAdapter adapter = new WifiListAdapter(getActivity(), -1, controller.getWifiList(), false);
        if (controller.hasWifi()) {
            adapter.title = getString(R.string.find_camera_wifi_has_access, controller.getCamera().getName());
        } else {
            adapter.title = getString(R.string.find_camera_wifi_no_access, controller.getCamera().getName());
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        controller.selectWifi((Wifi) parent.getItemAtPosition(position));
    }
}
