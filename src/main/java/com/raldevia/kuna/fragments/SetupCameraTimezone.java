/*
 * Shows the camera's current timezone as the only list item, between an icon header and a hint
 * footer. The title and subtitle include the camera's name. Tapping the timezone passes it to
 * controller.selectTimezone; tapping any other position calls controller.skipTimezone. The host
 * must implement SetupController, which is released in onDetach.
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

import unnamed.SectionedListAdapter;
import unnamed.SetupController;
import unnamed.TimezoneListAdapter;

public class SetupCameraTimezone extends Fragment implements AdapterView.OnItemClickListener {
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

        View view = inflater.inflate(R.layout.fragment_camera_setup_timezone, container, false);
        StickyListHeadersListView listView = (StickyListHeadersListView) view.findViewById(R.id.listView);

        View header = View.inflate(getActivity(), R.layout.list_header_icon, null);
        ((ImageView) header.findViewById(R.id.topBlip)).setImageResource(2130837711);
        // The header is added as not selectable, so it does not produce item clicks.
        listView.addHeaderView(header, null, false);
        listView.setOnItemClickListener(this);

        Camera camera;
        camera = controller.getCamera();
        String[] timezones;
        // A one-element array, so the timezone sits at position 1 and the footer at position 2.
        timezones = new String[] { camera.getTimezone() };
        SectionedListAdapter adapter;
        adapter = new TimezoneListAdapter(this, getActivity(), R.layout.list_cell_sectioned_list_item_divider, timezones);

        adapter.title = getString(R.string.find_camera_timezone_header, camera.getName());
        adapter.subtitle = getString(R.string.fetTitle_find_camera_listing, camera.getName());
        adapter.showSubtitle = true;
        listView.setAdapter(adapter);




        TextView footer;
        footer = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.list_cell_sectioned_list_item_divider, null, false);
        footer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.abc_background_cache_hint_selector_material_dark, null));
        footer.setText(R.string.find_camera_timezone_choice);
        // This footer row is the skip target: its position is not 1, so onItemClick calls
        // skipTimezone.
        listView.addFooterView(footer);

        // main view
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The value at position 1 is taken from the adapter and cast to String before being passed
        // on.
        if (position == 1) {
            controller.selectTimezone((String) (parent.getItemAtPosition(position)));
        } else {
            controller.skipTimezone();
        }
    }

}
