/*
 * A setup screen that lists cameras found over Bluetooth and lets the user pick one. The host
 * activity must implement SetupController; onAttach enforces this. onCreateView builds a header
 * and a CameraSearchAdapter over the cameras list. Each onDeviceScanned call adds a camera to that
 * list or updates one already there. setStatusText and resetStatus only change the adapter's title
 * and subtitle, and onItemClick clears the highlight and hands the chosen Camera to the
 * controller. Because onDestroyView nulls cameras and adapter, those three update methods need a
 * live view.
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

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.BluetoothRssiDevice;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.CameraMapper;
import com.raldevia.kuna.models.CameraMapperDao;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import unnamed.CameraSearchAdapter;
import unnamed.SetupController;

public class SearchCamera extends Fragment implements AdapterView.OnItemClickListener {
    private StickyListHeadersListView listView;
    private CameraSearchAdapter adapter;
    private SetupController controller;
    /**
     * The same list is passed to the adapter in onCreateView, and onDeviceScanned appends to it
     * before calling notifyDataSetChanged.
     */
    private List<Camera> cameras;
    private View headerView;

    public SearchCamera() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A failed cast is rethrown as a ClassCastException whose message names the interface
            // the host must implement.
            controller = (SetupController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_setup_search, container, false);
        listView = (StickyListHeadersListView) view.findViewById(R.id.list_view);
        listView.setDivider(null);
        // The header is inflated with no parent because addHeaderView attaches it later. It also
        // holds the title and progress views that the first scanned device removes.
        headerView = View.inflate(getActivity(), R.layout.list_header_list, null);

        // The large logo wins when both flags are true; if neither is set, the image keeps
        // whatever the layout gives it.
        if (controller.showsLargeLogo()) {
            ((ImageView) headerView.findViewById(R.id.image)).setImageResource(R.drawable.kuna_logo_512);
        } else if (controller.showsSmallLogo()) {
            ((ImageView) headerView.findViewById(R.id.image)).setImageResource(R.drawable.kuna_logo_small);
        }

        // Passing false for isSelectable makes the header unclickable. The header still takes
        // position 0, so camera rows start at position 1.
        listView.addHeaderView(headerView, null, false);
        cameras = new ArrayList<>();
        TextView bodyText = (TextView) headerView.findViewById(R.id.text_title);
        bodyText.setText(getString(R.string.setup_camera_ready, controller.getProductName()));
        adapter = new CameraSearchAdapter(getActivity(), R.layout.list_cell_sectioned_list_item_divider, cameras);

        // This is the same ready text placed in the header at 67; resetStatus sets it again later.
        adapter.title = getString(R.string.setup_camera_ready, controller.getProductName());
        adapter.showSubtitle = true;
        // The subtitle choice here is repeated in resetStatus, so change both together.
        if (controller.isMovingCamera()) {
            adapter.subtitle = getString(R.string.setup_camera_find_subtitle_2);
        } else {
            adapter.subtitle = getString(R.string.setup_camera_find_subtitle);
        }

        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, onDeviceScanned, setStatusText and resetStatus must not run until
        // onCreateView runs again, because each reads adapter first.
        cameras = null;
        adapter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    /**
     * Adds the discovered device to the camera list and notifies the adapter.
     * This updates the view appearance if no devices were discovered before.
     *
     * @param rssiDevice the discovered device
     */
    public final synchronized void onDeviceScanned(BluetoothRssiDevice rssiDevice) {
        // The background colour changes once per highlight cycle. onItemClick sets highlighted
        // back to false, so the next scan after a selection highlights again.
        if (!adapter.highlighted) {
            listView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.textColorPrimary, null));
            adapter.highlighted = true;
        }

        // getView() is null once the view is gone. The device is then ignored, though the
        // highlight above has already been applied.
        View view = getView();

        if (view != null) {
            String address = rssiDevice.bluetoothDevice.getAddress();
            // This looks up a stored mapper by the Bluetooth address. greenDAO's unique() returns
            // null when no row matches.
            CameraMapper mapper = KunaApplication.daoSession.getCameraMapperDao().queryBuilder()
                    .where(CameraMapperDao.Properties.Address.eq(address))
                    .build()
                    .unique();

            Camera camera = null;

            // Check if this camera is already in the database
            if (mapper != null) {
                // A null result here falls through to the block below, which builds a new camera,
                // just as a missing mapper does.
                camera = R.h(mapper.getSerialNumber());
            }

            // If the camera has not been found, create a new one
            if (camera == null) {
                camera = new Camera();
                // The default name is numbered by the current list size plus one. With two cameras
                // listed, the name gets 3. A camera is built even for a device already listed; in
                // that case it is thrown away at 149.
                camera.setName(getString(R.string.camera_default_name, cameras.size() + 1));
            }

            // Set the camera address and rssi to the new values
            camera.setAddress(rssiDevice.bluetoothDevice.getAddress());
            camera.setRssi(rssiDevice.rssi);

            // An empty list means this is the first device, which takes the else branch and
            // changes the header.
            if (!cameras.isEmpty()) {
                CameraSearchAdapter cameraAdapter = adapter;
                String address1 = rssiDevice.bluetoothDevice.getAddress();

                // Look up the device in the adapter's list by its address
                int index = -1;
                // Addresses are compared case-insensitively. The index found is then used on
                // cameras, so adapter.items must hold the same entries in the same order.
                for (int i = 0; i < cameraAdapter.items.size(); i++) {
                    if (cameraAdapter.items.get(i).getAddress().equalsIgnoreCase(address1)) {
                        index = i;
                        break;
                    }
                }

                // If the device is already in the list, update it
                if (index >= 0) {
                    // For a device already listed, only the signal strength changes; the name and
                    // the other fields stay as they are.
                    cameras.get(index).setRssi(rssiDevice.rssi);
                } else {
                    cameras.add(camera);
                }
            } else {
                ((ViewGroup) headerView).removeView(view.findViewById(R.id.text_title));
                ((ViewGroup) headerView).removeView(view.findViewById(R.id.progress_bar));
                // The header title and progress views were removed just above. Now the list title
                // changes to the found text, which depends on whether the camera is being moved.
                view.findViewById(2131689999).setVisibility(View.VISIBLE);
                if (controller.isMovingCamera()) {
                    adapter.title = getString(R.string.setup_camera_find_servicing);
                } else {
                    adapter.title = getString(R.string.setup_camera_find_title, controller.getProductName());
                }
                cameras.add(camera);
            }

            // This is needed both for a new row and for an rssi-only update; without it the list
            // shows stale values.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * When forceSubtitle is false, the current subtitle and its visibility are left untouched and
     * only the title changes.
     */
    public final void setStatusText(String text, boolean forceSubtitle) {
        adapter.title = text;
        if (forceSubtitle) {
            adapter.showSubtitle = true;
            adapter.subtitle = getString(R.string.search_subtitle_warning, controller.getProductName());
        }

        adapter.notifyDataSetChanged();
    }

    public final void resetStatus() {
        // This restores the same title and subtitle that onCreateView set.
        adapter.title = getString(R.string.setup_camera_ready, controller.getProductName());
        adapter.showSubtitle = true;
        if (controller.isMovingCamera()) {
            adapter.subtitle = getString(R.string.setup_camera_find_subtitle_2);
        } else {
            adapter.subtitle = getString(R.string.setup_camera_find_subtitle);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItemAtPosition on the list view accounts for the header at position 0, so position
        // maps to the right camera.
        Camera camera = (Camera) adapterView.getItemAtPosition(position);

        // Reset the adapter
        listView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.primaryColor, null));
        // Clearing highlighted lets the next scanned device reapply the highlight colour. The
        // subtitle is hidden until resetStatus or setStatusText with forceSubtitle shows it again.
        adapter.highlighted = false;
        adapter.showSubtitle = false;
        adapter.notifyDataSetChanged();

        // Forward the selected camera
        controller.onCameraSelected(camera);
    }
}
