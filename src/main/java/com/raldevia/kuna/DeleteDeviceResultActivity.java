/*
 * Deletes the camera passed in the launching intent's extras as soon as the screen is created,
 * then shows a result message naming it. The message becomes a subscription warning instead of a
 * success text when UserSession reports no cameras left while on premium. Back presses are
 * swallowed. onClick either restarts MainActivity as a fresh task or opens the account page in
 * AppHelper.openUrl.
 */
package com.raldevia.kuna;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.models.Camera;

import unnamed.AppHelper;
import unnamed.CameraQueries;
import unnamed.UserSession;

public class DeleteDeviceResultActivity extends AppCompatActivity implements View.OnClickListener {
  public Camera camera;

  @SuppressWarnings("VisibleForTests")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_delete_device_info);

    camera = AppHelper.getCameraFromBundle(getIntent().getExtras());
    // The name is read before the delete so the message can still show it afterwards.
    String cameraName = camera.getName();

    TextView deleteResultDescription = (TextView) findViewById(R.id.deleteResultDescription);

    // The camera list for the premium check is queried after this delete, so the check sees the
    // list without this camera.
    CameraQueries.deleteCamera(camera);

    // Both string resources take the camera name as their format argument.
    deleteResultDescription.setText(getString(
        UserSession.getInstance().hasNoMoreCamerasAndIsOnPremium(CameraQueries.listCamerasByStatus())
            ? R.string.delete_camera_subscription_warning
            : R.string.delete_camera_successful,
        cameraName));

    if (getSupportActionBar() != null) {
      // With home-up off and onBackPressed empty, the buttons handled in onClick are the way off
      // this screen.
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
  }

  @Override
  public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
    return super.onCreateView(parent, name, context, attrs);
  }

  @Override
  public void onBackPressed() {
    // Do nothing
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.fabAddDevice:
        Intent mainActivity = new Intent(DeleteDeviceResultActivity.this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so MainActivity becomes the
        // only activity and back cannot return to this result screen.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
          | Intent.FLAG_ACTIVITY_NEW_TASK);
        DeleteDeviceResultActivity.this.startActivity(mainActivity);
        break;
      case R.id.kunaAccountLink:
        AppHelper.openUrl("https://account.example/account/login_expiring_token/?next=/account/profile/", this);
        break;
    }
  }
}
