/*
 * Offers names from a string array resource as a list below a header whose title includes the
 * controller's city. Tapping a name passes it to controller.setCityName, and tapping the footer
 * row after the last name calls controller.skipName. The names are loaded in onAttach and cleared,
 * along with the controller, in onDetach.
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

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import unnamed.SectionedListAdapter;
import unnamed.SetupController;

public class SetupCameraName extends Fragment implements AdapterView.OnItemClickListener {

    private String[] cityNames;
    private TextView headerView;
    private SetupController controller;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            controller = (SetupController) context;
            // Read during attach, after super.onAttach, so the array is ready before onCreateView
            // builds the adapter.
            cityNames = getResources().getStringArray(R.array.cityNameChoices);
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate the finder view
        View view = inflater.inflate(R.layout.fragment_camera_setup_name, container, false);
        //where the item list goes
        StickyListHeadersListView listView = (StickyListHeadersListView) view.findViewById(R.id.listView);
        listView.setDivider(null);
        View header = View.inflate(getActivity(), R.layout.list_header_icon, null);
        // The step image follows the controller's flags; first-step takes priority, and with
        // neither flag set the layout's image is kept.
        if (controller.isFirstStep()) {
            ((ImageView) header.findViewById(R.id.topBlip)).setImageResource(R.drawable.ic_blip_after_done);
        }
        else if (controller.isSecondStep()) {
            ((ImageView) header.findViewById(R.id.topBlip)).setImageResource(R.drawable.ic_blip_after_active);
        }
        // The header takes position 0 and shifts every name down by one.
        listView.addHeaderView(header);

        SectionedListAdapter adapter = new SectionedListAdapter(getActivity(), R.layout.list_cell_sectioned_list_item_divider, cityNames);
        adapter.title = getString(R.string.find_camera_name_header, controller.getCity());

        // The footer sits at position cityNames.length + 1, the index onItemClick treats as skip.
        headerView = (TextView) inflater.inflate(R.layout.list_cell_sectioned_list_item_divider, null, false);
        headerView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.abc_background_cache_hint_selector_material_dark, null));
        headerView.setText(R.string.find_camera_light_motion_timeout_on);
        listView.addFooterView(headerView);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cityNames = null;
        controller = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header and is ignored. With three names, position 2 gives index 1 and
        // sets cityNames[1], and position 4 gives index 3, which equals the length and skips.
        if (position > 0) {
            int choiceIndex = position - 1;
            if (choiceIndex == cityNames.length) {
                controller.skipName();
            } else {
                controller.setCityName(cityNames[choiceIndex]);
            }
        }
    }

}
