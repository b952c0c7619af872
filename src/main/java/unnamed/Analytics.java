/*
 * Front end over a ReportingCore. getInstance returns the instance registered in the app
 * container. setCustomKey stores a key/value pair in the dispatcher's user info. setUserId records
 * a changed user id and then queues a UserIdWriter to save it.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public class Analytics {
   public final ReportingCore core;

   public Analytics(ReportingCore core) {
      this.core = core;
   }

   public static Analytics getInstance() {
      AppContainer app = AppContainer.getInstance();
      // The container must be active before its components are read.
      app.checkActive();
      Analytics analytics = (Analytics) app.components.get(Analytics.class);
      Objects.requireNonNull(analytics, "FirebaseCrashlytics component is not present.");
      return analytics;
   }

   public void setCustomKey(String key, String value) {
      Dispatcher dispatcher = this.core.dispatcher;
      Objects.requireNonNull(dispatcher);

      try {
         UserInfoStore userInfo = dispatcher.userInfo;
         // Storing can reject a key or value with IllegalArgumentException, which the catch below
         // handles.
         userInfo.customKeys.put(key, value);
      } catch (IllegalArgumentException e) {
         Context context = dispatcher.context;
         // Rethrow only in debuggable builds
         if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
            throw e;
         }
      }

   }

   public void setUserId(String userId) {
      UserInfoStore userInfo = this.core.dispatcher.userInfo;
      Objects.requireNonNull(userInfo);
      // The id is capped at 1024 characters before it is compared with the stored one.
      String truncated = TextLimits.truncate(userId, 1024);
      synchronized (userInfo.userIdRef) {
         String current = userInfo.userIdRef.getReference();
         boolean isNull;
         if (truncated == null) {
            isNull = true;
         } else {
            isNull = false;
         }

         boolean unchanged;
         if (isNull) {
            if (current == null) {
               unchanged = true;
            } else {
               unchanged = false;
            }
         } else {
            unchanged = truncated.equals(current);
         }

         // An equal id, or null replacing null, skips both the write and the background save.
         if (unchanged) {
            return;
         }

         userInfo.userIdRef.set(truncated, true);
      }

      // Queued only when the id changed, and submitted after the lock is released.
      userInfo.worker.submit(new UserIdWriter(userInfo));
   }
}
