/*
 * Builds a single-choice list of time zones in code, with no layout file, and checks the zone the
 * camera has stored. The camera is looked up by the serial in the "camera_id" extra. A tap only
 * counts when "update_camera_timezone" was true. Then a loading dialog covers the screen while
 * ApplyPatchRequest sends the zone, and onPatchApplied either shows the API error and leaves the
 * list open, or returns RESULT_OK.
 */
package com.raldevia.kuna.activities.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.LocationWrapper;
import com.raldevia.kuna.models.Timezone;

import java.util.Collections;
import java.util.List;

import unnamed.ApplyListener;
import unnamed.ApplyPatchRequest;
import unnamed.CameraQueries;
import unnamed.DialogUtils;
import unnamed.GreetingUtils;
import unnamed.LoadingDialog;
import unnamed.TaskFactory;
import unnamed.TimezoneComparator;

/**
 * Lists the time zones ("America" zones first, then the others, each alphabetical) with the
 * camera's current one checked. With "update_camera_timezone" the picked zone is sent to the
 * camera (with its current location) and the screen closes with RESULT_OK once it is stored.
 */
public class TimezoneActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, ApplyListener {

    public Camera camera;
    public List<Timezone> timezones;
    public ListView timezoneList;
    public LoadingDialog loadingHelper;
    /**
     * Read once from the extras; when false the list only shows the zone and taps change nothing.
     */
    public boolean updateCameraTimezone;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.setCameraTimezone);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        // The extras and a camera with this serial are required, since both are dereferenced:
        // extras here, the camera in the checking loop and on a tap.
        camera = CameraQueries.findCameraBySerial(extras.getString("camera_id"));
        updateCameraTimezone = extras.getBoolean("update_camera_timezone", false);
        loadingHelper = new LoadingDialog(this);

        // The returned list is appended to and sorted in place below, so it must be a mutable
        // list.
        timezones = GreetingUtils.loadTimezones();
        // Before the zones are stored, the device's own list is offered.
        if (timezones.isEmpty()) {
            for (String name : java.util.TimeZone.getAvailableIDs()) {
                timezones.add(new Timezone(null, name));
            }
        }
        Collections.sort(timezones, new TimezoneComparator());

        timezoneList = new ListView(this);
        timezoneList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        timezoneList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, timezones));
        timezoneList.setOnItemClickListener(this);
        // Only the first zone whose name equals the camera's is checked and scrolled to; with no
        // match, for example when the camera has no zone, nothing is checked and the list starts
        // at the top.
        for (int i = 0; i < timezones.size(); i++) {
            if (timezones.get(i).getName().equals(camera.getTimezone())) {
                timezoneList.setItemChecked(i, true);
                timezoneList.setSelection(i);
                break;
            }
        }
        setContentView(timezoneList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String timezone = timezones.get(position).getName();
        if (!updateCameraTimezone) {
            return;
        }
        loadingHelper.show();
        // The camera's own location and address are passed back as they are, so the patch differs
        // from the camera only in its zone.
        LocationWrapper location = new LocationWrapper(camera.getLocation(), camera.getLocationAddress());
        new ApplyPatchRequest(this, TaskFactory.getToken(this), camera, location, timezone, this).execute();
    }

    @Override
    public void onPatchApplied(ApplyPatchRequest request) {
        loadingHelper.dismiss();
        // On error the dialog is shown, no result is set and the screen stays open, so another
        // zone can be picked.
        if (request.hasError()) {
            DialogUtils.showApiError(this, R.string.error_update_camera_settings, request);
            return;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow enabled in onCreate just closes the screen without setting a
        // result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
