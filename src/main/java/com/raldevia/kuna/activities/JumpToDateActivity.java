/*
 * Lists selectable past days for playback and returns the chosen one to the caller. onCreate first
 * makes sure recording plans exist locally, fetching them when the store is empty. loadDates then
 * uses the cached user or fetches it, and both paths end in populateDateList. That method decides
 * access from the user's trial, subscriptions and longest plan for the cameras in
 * "filteredCameras", then builds one row per day counting back from today. On tap it either
 * returns the day as an ISO string in "selectedDate" or shows the upgrade dialog.
 */
package com.raldevia.kuna.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.RecordingPlan;
import com.raldevia.kuna.models.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import unnamed.ApiResponse;
import unnamed.DateFormatter;
import unnamed.DialogUtils;
import unnamed.PlansRequest;
import unnamed.TaskFactory;
import unnamed.UpgradeDialogFragment;
import unnamed.UserRepository;
import unnamed.UserRequest;

public class JumpToDateActivity extends AppCompatActivity implements UserRequest.UserLoadListener, PlansRequest.PlansLoadListener {
    public ListView dateList;
    public List<Camera> cameras;
    /**
     * Set by populateDateList and read at tap time; false until the list is first built.
     */
    public boolean hasAccess;
    public RecordingPlan recordingPlan;

    /**
     * Without a cached user a request is started, and onUserLoaded builds the list when it
     * answers.
     */
    public final void loadDates() {
        User user = UserRepository.getCurrentUser();
        if (user != null) {
            populateDateList(cameras, user);
        }
        else ((ApiResponse) TaskFactory.loadUser(this, this)).execute();
    }

    public final void populateDateList(final List<Camera> cameras, User user) {
        hasAccess = false;
        recordingPlan = user.getLongestPlan(cameras);
        // Any one of trial, subscriptions or a plan grants access; with none, the list is still
        // shown but taps open the upgrade dialog.
        if (user.isOnTrial() || user.isHasSubscriptions() || recordingPlan != null) {
            hasAccess = true;
        }
        // The loop below is inclusive, so it makes limit + 1 rows: with no plan, 8 rows from today
        // back to 7 days ago; with a 30-day plan, 31 rows.
        int limit = recordingPlan != null ? recordingPlan.getDuration() : 7;
        // Today's date set to 23:59:59 plus 59 ms, so each row's value falls at the end of its
        // day.
        final DateTime now = new DateTime().withTime(23, 59, 59, 59);
        final DateTimeFormatter formatter = ISODateTimeFormat.dateTime();
        SimpleDateFormat formatterFinal = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault());
        List<String> nextDates = new ArrayList<>();

        for (int i = 0; i <= limit; i++) {
            nextDates.add(DateFormatter.formatIsoDate(formatter.print(now.minusDays(i)), formatterFinal));
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_date_list_item, nextDates);
        dateList.setAdapter(adapter);
        dateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (hasAccess) {
                    // Row position equals days before today; for example, position 3 returns now
                    // minus 3 days in ISO form.
                    DateTime option = now.minusDays(position);

                    Intent result = new Intent();
                    result.putExtra("selectedDate", formatter.print(option));
                    setResult(Activity.RESULT_OK, result);
                    finish();
                }
                else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    UpgradeDialogFragment upgradeDialogFragment = new UpgradeDialogFragment();
                    upgradeDialogFragment.show(ft, null);
                }
            }
        });
    }

    @Override
    public void onUserLoaded(UserRequest userRequest, User user) {
        if (((ApiResponse) userRequest).hasError()) {
            // On error only the dialog is shown, and the list stays empty.
            DialogUtils.showApiError(this, R.string.local_error_message, userRequest);
        }
        else {
            populateDateList(cameras, user);
        }
    }

    @Override
    public void onPlansLoaded(PlansRequest plansRequest, List<RecordingPlan> recordingPlans) {
        if (((ApiResponse) plansRequest).hasError()) {
            DialogUtils.showApiError(this, R.string.local_error_message, plansRequest);
        }
        else {
            loadDates();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_date_dialog);
        Bundle extras = getIntent().getExtras();
        dateList = findViewById(R.id.calendarList);
        cameras = (List<Camera>) extras.getSerializable("filteredCameras");
        // An empty plan table triggers the plans request first; onPlansLoaded then calls
        // loadDates.
        if (KunaApplication.daoSession.loadAll(RecordingPlan.class).isEmpty()) {
            ((ApiResponse) TaskFactory.loadRecordingPlans(this, this)).execute();
        }
        else {
            loadDates();
        }
    }
}
