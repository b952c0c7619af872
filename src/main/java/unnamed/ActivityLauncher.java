/*
 * Click listener that starts a fixed intent from the stored context when a view is tapped. If no
 * activity can handle the intent, the tap does nothing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ActivityLauncher implements View.OnClickListener {
  public final Context launchContext;
  public final Intent launchIntent;

  @Override
  public final void onClick(View view) {
    try {
      launchContext.startActivity(launchIntent);
    } catch (ActivityNotFoundException e) {
      // Do nothing if the target Activity can't be found
    }
  }

  public ActivityLauncher(Context context, Intent intent) {
    launchContext = context;
    launchIntent = intent;
  }
}
