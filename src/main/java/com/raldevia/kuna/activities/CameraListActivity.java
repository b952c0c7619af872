package com.raldevia.kuna.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import unnamed.AppConfig;
import unnamed.CameraFilterAdapter;
import unnamed.CameraQueries;

/**
 * An activity used for choosing the cameras stored as the camera filter preference.
 *
 * @see CameraFilterAdapter
 */
public class CameraListActivity extends AppCompatActivity
{
    public CameraFilterAdapter cameraAdapter;
    public int cameraCount;

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this
     *                           Bundle contains the data it most recently supplied in
     *                           {@link #onSaveInstanceState(Bundle)}. <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_filter);

        // Placeholder row at index 0, set apart from real cameras only by its name; it carries no
        // serial number.
        Camera mCamera = new Camera();
        mCamera.setName(getResources().getString(R.string.allCameras));

        List<Camera> cameras = CameraQueries.listCamerasByStatus();
        cameras.add(0, mCamera);
        // The count leaves out the placeholder row, so it is the number of real cameras and is
        // returned as "cameras_size".
        cameraCount = cameras.size() -1;
        List<Camera> selectedCameras = AppConfig.getInstance(this)
                .getFilteredCameras();
        ListView cameraListView = (ListView) findViewById(R.id.list_camera);
        cameraAdapter = new CameraFilterAdapter(this, cameras, selectedCameras, cameraListView);
        cameraListView.setAdapter(cameraAdapter);
        cameraListView.setOnItemClickListener(cameraAdapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Handles menu item click events
     *
     * @param item Item which has been clicked
     * @return <code>true</code> to consume the click event <code>false</code>to let the
     * default action be taken.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case R.id.action_done: {
                List<Camera> selectedCameras = new ArrayList<>();
                for (int i = 0; i < cameraAdapter.getCount(); ++i) {
                    if (cameraAdapter.items.get(i).checked) {
                        Camera tempCamera = (cameraAdapter.getItem(i)).camera;
                        // Checked rows are filtered by name, so a real camera whose name matches
                        // the placeholder text is also left out.
                        if (!tempCamera.getName().equals(getResources()
                                .getString(R.string.allCameras)))
                            selectedCameras.add(cameraAdapter.getItem(i).camera);
                    }
                }
                Intent intent = new Intent();
                Objects.requireNonNull(AppConfig.getInstance(this));
                // store the serial numbers of the selected cameras as the filter
                HashSet<String> serialNumbers = new HashSet<>();
                for (Camera camera : selectedCameras) {
                    serialNumbers.add(camera.getSerialNumber());
                }
                AppConfig.prefsEditor.putStringSet("filteredCameras", serialNumbers);
                // commit writes synchronously, so the filter is saved before the result returns to
                // the caller.
                AppConfig.prefsEditor.commit();
                intent.putExtra("cameras_size", cameraCount);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Initiliase the contents of the Activity's standard options menu. You should place your menu items in to
     * <var>menu</var>.
     *
     * @param menu The options menu in which you place your items.
     * @return You must return true for the menu to be displayed; if you return false it will not be shown.
     * @see #onPrepareOptionsMenu
     * @see #onOptionsItemSelected
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        MenuItem item = menu.add(Menu.NONE, R.id.action_done, 100, R.string.ok);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }
}
