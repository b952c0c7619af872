/*
 * Shows the onboarding screen when setup is unfinished. It offers an add-device button, and an
 * options menu item that cancels setup after a confirmation dialog. Confirming starts a
 * device-list request for this install's registration id. onDeviceListLoaded then wipes local
 * data, clears the session and returns to the welcome screen, but only when the account has no
 * devices. If devices are found, the user stays here.
 */
package com.raldevia.kuna.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.AddNewDeviceActivity;

import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.ByteUtils;
import unnamed.DeviceListTask;
import unnamed.HelpDialogFragment;
import unnamed.StoreLinkFragment;
import unnamed.TaskFactory;

public class OnboardActivity extends AppCompatActivity implements View.OnClickListener, DeviceListTask.DeviceListListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);

        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    @Override
    public void onDeviceListLoaded(DeviceListTask taskRequest) {
        // When devices exist, nothing happens and the onboarding screen stays open.
        if (!taskRequest.hasDevices()) {
            // Local data is wiped before the session is cleared, and the welcome screen is started
            // last, with this screen finished.
            ByteUtils.wipeLocalData(OnboardActivity.this);
            AppConfig.getInstance(getApplicationContext()).clearSession();

            Intent intent = new Intent(OnboardActivity.this, WelcomeActivity.class);
            startActivity(intent);

            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_add is given this listener in onCreate.
        switch(v.getId()) {
            case R.id.btn_add:
                startActivity(new Intent(this, AddNewDeviceActivity.class));
                break;
            case R.id.link_faq:
                FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                HelpDialogFragment fragment = new HelpDialogFragment();
                // A null tag means the dialog fragment is shown without a lookup tag.
                fragment.show(fm, null);
                break;
            case R.id.link_store:
                FragmentTransaction fmm = getSupportFragmentManager().beginTransaction();
                StoreLinkFragment storeFragment = new StoreLinkFragment();
                storeFragment.show(fmm, null);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item reuses the id R.id.larger, which onOptionsItemSelected matches to open the
        // cancel-setup dialog.
        MenuItem larger = menu.add(
                Menu.NONE, R.id.larger, 1, R.string.cancel_setup
        );
        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes in the bar when it
        // fits.
        larger.setShowAsAction(1);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            case R.id.larger:
                // Returning true marks the item as handled; other items fall through with false.
                retValue = true;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(OnboardActivity.this);
                dialogBuilder.setTitle(R.string.cancel_setup);
                dialogBuilder.setMessage(R.string.cancel_setup_info);
                dialogBuilder.setNegativeButton(R.string.go_back, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Go back" only dismisses the dialog and leaves setup as it was.
                        dialog.cancel();
                    }
                });
                dialogBuilder.setPositiveButton(R.string.yes_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The registration id identifies this install for the device-list request.
                        // Its result arrives in onDeviceListLoaded because this activity is passed
                        // as the listener.
                        String deviceId = AppConfig.getInstance(getApplicationContext()).getRegistrationId();
                        ((ApiResponse) TaskFactory.createDeviceListTask(OnboardActivity.this, deviceId, OnboardActivity.this)).execute();
                    }
                });
                dialogBuilder.show();
                break;
            default:
                retValue = false;
        }

        return retValue;
    }

}
