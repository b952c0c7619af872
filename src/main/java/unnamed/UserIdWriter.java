package unnamed;

import java.util.concurrent.Callable;

/**
 * Writes the store's user id when it is marked as changed, and clears the mark.
 */
public class UserIdWriter implements Callable<Void> {
   public final UserInfoStore userInfo;

   public UserIdWriter(UserInfoStore userInfo) {
      this.userInfo = userInfo;
   }

   @Override
   public Void call() throws Exception {
      String userId;
      // The id is read and the mark cleared under one lock; a change made after that marks the id
      // again, so a later run writes it.
      synchronized (userInfo.userIdRef) {
         if (!userInfo.userIdRef.isMarked()) {
            return null;
         }
         userId = userInfo.userIdRef.getReference();
         userInfo.userIdRef.set(userId, false);
      }
      // The write runs outside the lock, so file I/O does not hold up setters.
      userInfo.writeUserId(userId);
      return null;
   }
}
