package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * The user id and custom keys attached to crash reports. The id is marked when it changed and
 * not yet written; worker writes it to a file in the app's files directory.
 */
public class UserInfoStore {
   /**
    * A concurrent map, so keys can be set from any thread; it accepts no null keys or values.
    */
   public final Map<String, String> customKeys = new ConcurrentHashMap<>();
   /**
    * Starts as null and unmarked, so there is nothing to write until an id is set.
    */
   public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);
   public final BackgroundWorker worker;
   public final File userFile;

   public UserInfoStore(Context context, BackgroundWorker worker) {
      this.worker = worker;
      this.userFile = new File(context.getFilesDir(), "crash-user-id");
   }

   /**
    * Writes the id, or deletes the file when the id is null.
    */
   public void writeUserId(String userId) throws IOException {
      if (userId == null) {
         // A missing file is fine: delete then just returns false.
         userFile.delete();
         return;
      }
      File dir = userFile.getParentFile();
      // mkdirs recreates the files directory if it was removed.
      if (dir != null) {
         dir.mkdirs();
      }
      // The file is overwritten, not appended, and the stream closes even when the write throws.
      try (OutputStream out = new FileOutputStream(userFile)) {
         out.write(userId.getBytes(StandardCharsets.UTF_8));
      }
   }
}
