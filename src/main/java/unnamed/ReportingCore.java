package unnamed;

import android.content.Context;

/**
 * The crash-reporting core: its data-collection settings, the dispatcher that holds the user
 * information attached to reports, and the controller that writes the reports.
 */
public class ReportingCore {
   public final CollectionSettings settings;
   public final Dispatcher dispatcher;
   public final CrashController controller;

   public ReportingCore(Context context) {
      this.settings = new CollectionSettings(new AppInfo(context));
      // One worker and one user info store are shared, so the dispatcher and the controller see
      // the same user information.
      BackgroundWorker worker = new BackgroundWorker();
      UserInfoStore userInfo = new UserInfoStore(context, worker);
      this.dispatcher = new Dispatcher(context, userInfo);
      this.controller = new CrashController(context, worker, userInfo);
   }
}
