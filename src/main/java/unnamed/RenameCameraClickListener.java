package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;

/**
 * The rename dialog's positive button: a blank name keeps the dialog open with an error on the
 * field; any other name closes it and is sent to the camera.
 */
public class RenameCameraClickListener implements View.OnClickListener {
    public final SelectCameraInfoActivity activity;
    public final View dialogView;
    public final AlertDialog alertDialog;

    public RenameCameraClickListener(SelectCameraInfoActivity activity, View dialogView, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialogView = dialogView;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        EditText input = dialogView.findViewById(R.id.text);
        // Trimming rejects names of only spaces and keeps surrounding spaces from reaching the
        // camera.
        String name = input.getText().toString().trim();
        if (TextUtils2.isBlank(name)) {
            input.setError(activity.getString(R.string.updateNameError));
            return;
        }
        // The dialog closes only once the name has passed the check.
        alertDialog.dismiss();
        // An unchanged name closes the dialog without sending a request.
        if (name.equals(activity.camera.getName())) {
            return;
        }
        // The activity is also passed as the request's listener.
        activity.loadingHelper.show();
        new CameraNameUpdate(activity, TaskFactory.getToken(activity), activity.camera, name, activity).execute();
    }
}
