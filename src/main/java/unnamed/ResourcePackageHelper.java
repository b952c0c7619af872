/*
 * Returns the name of the package that owns a Play services resource string, falling back to the
 * app's own package name when that resource is not found.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

public final class ResourcePackageHelper {
  public static String getResourcePackageName2(Context context) {
    String resPackage;

    try {
      resPackage = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    } catch (Resources.NotFoundException e) {
      resPackage = context.getPackageName();
    }

    return resPackage;
  }
}
