package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

/**
 * This class contains helper methods related to the AppOps(Application Operations) subsystem.
 */
public final class AppOpsChecker {

  /**
   * Checks through the AppOps service that the given package belongs to the given uid.
   * @param context application context for this app
   * @param uid the uid to check
   * @param packageName the claimed package of that uid
   * @return true iff the package belongs to the given uid
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static boolean checkAppOpsPackage(Context context, int uid, String packageName) {
    PackageManagerHelper helper = ContextWrappers.get(context);
    try {
      AppOpsManager appOpsManager = (AppOpsManager) helper.context.getSystemService("appops");
      if (appOpsManager == null) {
        // Thrown on purpose so a missing service is not read as "not owned". Only
        // SecurityException maps to false.
        throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
      }
      // checkPackage returns normally when the package belongs to uid and throws SecurityException
      // otherwise, so reaching the next line means it matched.
      appOpsManager.checkPackage(uid, packageName);
      return true;
    } catch (SecurityException ignored) {
      // the package does not belong to the uid
    }
    return false;
  }
}
