/*
 * A value wrapper around a MediaSessionManager.RemoteUserInfo. It is built either from an existing
 * info or from a package name, pid and uid.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import java.util.Objects;

public final class RemoteUser implements RemoteUserDescriptor {
   public final MediaSessionManager.RemoteUserInfo info;

   public RemoteUser(MediaSessionManager.RemoteUserInfo info) {
      this.info = info;
   }

   public RemoteUser(String packageName, int pid, int uid) {
      this.info = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
   }

   @Override
   public boolean equals(Object other) {
      // Equality and hashing both defer to the wrapped info, so two wrappers of equal info match
      // as map keys.
      return this == other ? true : other instanceof RemoteUser ? this.info.equals(((RemoteUser) other).info) : false;
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.info);
   }
}
