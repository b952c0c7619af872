package unnamed;

import android.content.Context;

/**
 * Holds the context and the user information the crash reports carry.
 */
public class Dispatcher {
   public final Context context;
   public final UserInfoStore userInfo;

   public Dispatcher(Context context, UserInfoStore userInfo) {
      this.context = context;
      this.userInfo = userInfo;
   }
}
