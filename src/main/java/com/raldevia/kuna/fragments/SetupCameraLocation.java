/*
 * Lets the user choose the camera's location from a list that merges the locations of the cameras
 * R.f() yields with any location the controller fetches. onCreateView builds a header, an adapter
 * over the locations and one of three states: a location already chosen, cached locations with a
 * clear option, or an empty list with allow and skip buttons in a footer. The controller reports
 * back through onLocationSelected, which moves the chosen wrapper to the top. onItemClick maps
 * list positions, shifted by one for the header, to selecting, clearing or skipping. The locations
 * and the selection survive view recreation and are dropped in onDetach.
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
import android.widget.TextView;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.LocationWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import unnamed.LocationListAdapter;
import unnamed.LocationSelectListener;
import unnamed.SectionedListAdapter;
import unnamed.SetupController;

/**
 * Acts as the click handler for the allow and skip buttons, the list's row handler, and the
 * location callback the controller receives from selectLocationListener.
 */
public class SetupCameraLocation extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, LocationSelectListener {
    //list of locations
    private List<LocationWrapper> locations;
    //the selcted location
    private LocationWrapper selectedLocation;
    private SetupController setupController;
    //header container and its attached views
    private StickyListHeadersListView locationListView;
    private View headerContainer;
    private TextView headerView;
    private SectionedListAdapter<LocationWrapper> locationAdapter;
    //footer container and aviablt views
    private View footerView;
    /**
     * True while cached locations are shown; it decides whether tapping the item after the last
     * location clears the list or skips this step.
     */
    private boolean showingClearOption;
    private String defaultTitle;
    //finally the camera
    private Camera camera;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails for a host that is not a SetupController; it is rethrown with a
            // clearer message.
            setupController = (SetupController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    //create view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate the view
        View view = inflater.inflate(R.layout.fragment_camera_setup_location, container, false);
        //assign camera
        camera = setupController.getCamera();

        //clickable view container
        footerView = View.inflate(getActivity(), 2130903226, null);
        // The footer is built on every onCreateView but added to the list only in the empty state.
        footerView.findViewById(R.id.allowLocationList).setOnClickListener(this);
        footerView.findViewById(R.id.skipLocationList).setOnClickListener(this);

        //container view, image and text
        locationListView = (StickyListHeadersListView) view.findViewById(R.id.listView);
        locationListView.setDivider(null);
        locationListView.setOnItemClickListener(this);
        headerContainer = View.inflate(getActivity(), R.layout.list_header_location_select, null);
        // The header occupies position 0, which is why onItemClick subtracts one.
        locationListView.addHeaderView(headerContainer);
        // Only a fresh attach loads from the cameras; a recreated view reuses the list already
        // built.
        if (locations == null) {
            loadCameraLocations();
        }
        //adapter for the list view
        locationAdapter = new LocationListAdapter(this, getActivity(), R.layout.list_cell_sectioned_list_item_divider, locations);
        //handle title
        defaultTitle = getString(R.string.stepTitle_find_camera_listing_coordinate, camera.getName());
        locationAdapter.title = defaultTitle;
        //header action
        locationAdapter.subtitle = getString(R.string.fetTitle_find_camera_listing, camera.getName());
        locationAdapter.showSubtitle = true;
        //set it
        locationListView.setAdapter(locationAdapter);
        //happens when camera location has choosen
        if (selectedLocation != null) {
            setTitleVisible(false);
            setSubtitleVisible(false);
            locationAdapter.title = defaultTitle;
            addHeaderView();
        }
        //cached locations are available
        else if (locations.size() > 0) {
            setTitleVisible(false);
            setSubtitleVisible(false);
            showingClearOption = true;
            addHeaderView();
        }
        //no locations yet, show the allow and skip options
        else {
            setTitle(defaultTitle);
            setSubtitle(getString(R.string.fetTitle_find_camera_listing, camera.getName()));
            setTitleVisible(true);
            setSubtitleVisible(true);
            locationListView.addFooterView(footerView);
            R.a(footerView);
        }
        return view;
    }
    @Override
    public void onDestroyView() {
        // headerView is reset so the next addHeaderView inflates it again for the new list; the
        // clear flag is recomputed in onCreateView.
        super.onDestroyView();
        camera = null;
        locationListView = null;
        headerContainer = null;
        footerView = null;
        headerView = null;
        showingClearOption = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        locations = null;
        selectedLocation = null;
        setupController = null;
    }

    //load the locations cached
    private void loadCameraLocations() {
        // Appends to the existing list, skipping cameras with no location and wrappers already
        // present by equals; for example, two cameras with an equal location and address add one
        // entry.
        if (locations == null) {
            locations = new ArrayList<>();
        }

        for (Camera camera : R.f()) {
            LocationWrapper wrapper = new LocationWrapper(camera.getLocation(), camera.getLocationAddress());
            if (camera.getLocation() != null && !locations.contains(wrapper)) {
                locations.add(wrapper);
            }
        }
    }

    /**
     * Despite its name, this adds headerView as a list footer; the view is inflated once for each
     * view lifetime.
     */
    private void addHeaderView(){
        //intilize header view
        if (headerView == null){
            headerView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.list_cell_sectioned_list_item_divider, null, false);
            headerView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.abc_background_cache_hint_selector_material_dark, null));
            headerView.setText(R.string.fetTitle_find_camera_listing_temporary);
        }

        //add it as list footer
        locationListView.addFooterView(headerView);
        //update adapter
        locationAdapter.notifyDataSetChanged();
    }


    /**
     * The title and prompt helpers all act on views inside headerContainer, so they need
     * onCreateView to have run.
     */
    private void setTitle(String title) {
        R.a((TextView) headerContainer.findViewById(R.id.textTitle), title);
    }
    private void setSubtitle(String title) {
        R.a((TextView) headerContainer.findViewById(R.id.textPrompt), title);
    }

    private void setTitleVisible(boolean visible) {
        ((TextView) headerContainer.findViewById(R.id.textTitle)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setSubtitleVisible(boolean visible) {
        ((TextView) headerContainer.findViewById(R.id.textPrompt)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onLocationSelected(LocationWrapper selectedLocation, boolean failed) {
        //only accept a location with an address
        if (selectedLocation != null && selectedLocation.getLocationAddress() != null && !selectedLocation.getLocationAddress().isEmpty()) {

            // A null wrapper or a null or empty address falls to the else branch instead.
            this.selectedLocation = selectedLocation;
            setTitleVisible(false);
            setSubtitleVisible(false);
            locationAdapter.title = defaultTitle;
            // The allow and skip buttons go away once a location is chosen.
            locationListView.removeFooterView(footerView);

            // The reload may add camera locations again; then every entry equal to the selection
            // is removed and the selection is put first. For example, [A, B] with B selected
            // becomes [B, A].
            loadCameraLocations();
            //go through the list to see which is the selected so remove if it is found?
            Iterator<LocationWrapper> iterator = locations.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(selectedLocation)) {
                    iterator.remove();
                }
            }
            //add selected location to top after removal
            locations.add(0, selectedLocation);

            addHeaderView();
        } else {
            // Only a failed fetch gets the failure dialog resources; either way, the fetching
            // title set in onClick is put back to the default.
            if (failed) {
                R.a(getActivity(), R.string.find_camera_location_dialog_failure_title, R.string.find_camera_location_dialog_failure_message);
            }

            setTitle(defaultTitle);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allowLocationList:
                // The title shows the fetching text until the controller calls onLocationSelected.
                setTitle(getString(R.string.find_camera_location_fetching_title));
                setupController.selectLocationListener(this);
                break;
            case R.id.skipLocationList:
                setupController.skipLocation();
                return;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //is believed locati0n choosen?
        if (position > 0 && position <= locations.size()) {
            setupController.selectLocation(locations.get(position - 1));
        }
        //seems skip location was choosen or clear
        else if (position == locations.size() + 1) {

            // Clearing returns to the empty state: the header texts are shown again, the extra
            // footer line is swapped for the allow and skip footer, and the adapter is refreshed.
            if (showingClearOption) {
                showingClearOption = false;
                locations.clear();

                setTitle(defaultTitle);
                setSubtitle(getString(R.string.fetTitle_find_camera_listing, camera.getName()));
                setTitleVisible(true);
                setSubtitleVisible(true);
                locationListView.removeFooterView(headerView);
                locationListView.addFooterView(footerView);
                R.a(footerView);
                locationAdapter.notifyDataSetChanged();
            } else {
                setupController.skipLocation();
            }
        }
    }
}
