/*
 * Lists the Wi-Fi networks from controller.getWifiList() between an icon header and a hint footer.
 * The title and subtitle depend on whether controller.hasWifi() reports access. Choosing a network
 * passes it to controller.selectWifi; any other position calls controller.skipWifi. The host must
 * implement SetupController, which is released in onDetach.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import androidx.fragment.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldevia.kuna.models.Camera;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import unnamed.SetupController;
import unnamed.WifiListAdapter;

public class SetupCameraWifi extends Fragment implements AdapterView.OnItemClickListener {
    private SetupController controller;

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
        // the inflatement of the view onto the page
        View view = inflater.inflate(R.layout.fragment_camera_setup_wifi, container, false);
        StickyListHeadersListView listView = (StickyListHeadersListView) view.findViewById(R.id.listView);
        listView.setDivider(null);
        // parent of the icon container
        View header = View.inflate(getActivity(), R.layout.list_header_icon, null);

        listView.setOnItemClickListener(this);
        // The header is added as not selectable, and it occupies position 0.
        listView.addHeaderView(header, null, false);
        ((ImageView) header.findViewById(R.id.topBlip)).setImageResource(R.drawable.ic_blip_after_capacity);
        TextView footer;
        footer = (TextView) inflater.inflate(R.layout.list_cell_sectioned_list_item_divider, null, false);
        footer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.abc_background_cache_hint_selector_material_dark, null));
        footer.setText(R.string.find_camera_wifi_listing_hint);
        // The footer lands at position list size + 1, which onItemClick treats as skip.
        listView.addFooterView(footer);
        //camera instance
        Camera camera = controller.getCamera();
        WifiListAdapter adapter = new WifiListAdapter(getActivity(), -1, controller.getWifiList(), false);
        //is wifi found on the phone?
        if (controller.hasWifi()) {
            adapter.title = getString(R.string.find_camera_wifi_has_access, camera.getName());
            adapter.subtitle = "";
        } else {
            adapter.title = getString(R.string.find_camera_wifi_no_access, camera.getName());
            adapter.subtitle = getString(R.string.fetTitle_find_camera_wifi_listing, camera.getName());
        }
        adapter.showSubtitle = true;
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is read again on each click, and positions 1 to size map to index position - 1.
        // With two networks, position 2 selects get(1) and position 3 skips.
        if (position > 0 && position <= controller.getWifiList().size()) {
            controller.selectWifi(controller.getWifiList().get(position - 1));
            return;
        }
        controller.skipWifi();
    }
}
