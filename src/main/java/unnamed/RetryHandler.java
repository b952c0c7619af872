/*
 * Shows firmware dialogs for one camera: showUpdateDialog picks a dialog from the camera's build
 * and update state, and onCameraStatus dismisses the loading dialog after a status request and
 * shows an error or a retry prompt. Both choice listeners receive this handler.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;

public class RetryHandler implements CameraStatusRequest.Callback {
	public Camera camera;
	public Context context;
	public LoadingDialog cameraNotifier;

	public RetryHandler(Camera camera, Context context) {
		this.camera = camera;
		this.context = context;
		cameraNotifier = new LoadingDialog(context);
	}

	public void showUpdateDialog() {
		// A build of 0 gets a message only; a started update offers retry, anything else offers
		// the update.
		if (camera.getBuild() == 0) {
			DialogUtils.showMessageDialog(context, R.string.label_firmware_head_unit, R.string.label_firmware_head_unit_msg, null);
		}
		else if (camera.hasFirmwareUpdateStarted()) {
			DialogUtils.showChoiceDialog(context,
					R.string.label_raldevia_firmware,
					R.string.msg_update_prompt,
					R.string.action_retry,
					R.string.action_cancel,
					new RetryClickListener(this),
					null);
		}
		else {
			DialogUtils.showChoiceDialog(context,
					R.string.error_firmware_version,
					R.string.label_firmware_prompt,
					R.string.action_raldevia_update,
					R.string.action_cancel,
					new UpdateClickListener(this),
					null);
		}
	}

	@Override
	public void onCameraStatus(CameraStatusRequest task, Camera camera) {
		cameraNotifier.dismiss();
		// The task must be an ApiResponse or this cast throws.
		ApiResponse response = (ApiResponse)task;
		// An error whose errorCode is -8 skips the error dialogs and gets the same retry prompt as
		// success.
		if (response.hasError() && response.errorCode != -8) {
			if (response.isConflict()) {
				DialogUtils.showMessageDialog(context,
						R.string.title_error,
						R.string.msg_server_offline,
						null);
			}
			else if (camera.isOffline())
				DialogUtils.showMessageDialog(context,
						R.string.title_error,
						R.string.msg_camera_offline,
						null);
			else
				DialogUtils.showApiError(context, R.string.title_error, task);
		}
		else {
			DialogUtils.showChoiceDialog(context,
					R.string.label_confirm_upload_title,
					R.string.label_confirm_upload_msg,
					R.string.action_retry,
					R.string.action_cancel,
					new RetryClickListener(this),
					null);
		}
	}
}
