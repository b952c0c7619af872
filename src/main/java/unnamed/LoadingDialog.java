package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.raldevia.kuna.R;

/**
 * A spinner with a "loading" message that the user cannot cancel, shown while a request runs.
 * show while it is showing and dismiss while it is not do nothing.
 */
public class LoadingDialog {
	public final Context context;
	public ProgressDialog dialog;

	public LoadingDialog(Context context) {
		this.context = context;
	}

	public void show() {
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		// On a finishing or dead context, show does nothing. Showing a dialog there would throw a
		// window token error.
		if (!DialogUtils.isContextAlive(context)) {
			return;
		}
		dialog = new ProgressDialog(context);
		dialog.setIndeterminate(true);
		// Not cancelable: only dismiss closes it.
		dialog.setCancelable(false);
		dialog.setMessage(context.getString(R.string.loading));
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException ignored) {
				// the window was already gone with its activity
			}
		}
		// Always cleared, so the next show builds a fresh dialog.
		dialog = null;
	}
}
