package unnamed;

import android.content.Context;

/**
 * The application the crash-reporting settings belong to.
 */
public class AppInfo {
   public final Context context;

   /**
    * A null context is accepted here and is only rejected by ensureValid.
    */
   public AppInfo(Context context) {
      this.context = context;
   }

   /**
    * Throws IllegalStateException when there is no application context to read.
    */
   public void ensureValid() {
      if (context == null) {
         throw new IllegalStateException("AppInfo has no context");
      }
   }
}
