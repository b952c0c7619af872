/*
 * Runs the subclass's performAction on a dialog click, ignores an ActivityNotFoundException it
 * throws, and dismisses the dialog in the finally block on every path.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Build;

public abstract class SafeClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			performAction();
		}
		catch (ActivityNotFoundException e) {
			// A missing activity is ignored; the dialog is still dismissed.
			Build.FINGERPRINT.contains("generic");
			return;
		}
		finally {
			dialog.dismiss();
		}
	}

	public abstract void performAction();
}
