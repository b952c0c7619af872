/*
 * Reads the current process name from /proc/<pid>/cmdline and keeps it, and the pid, in static
 * fields so later calls return the stored value.
 */
package unnamed;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nullable;

public class ProcessNameReader {

  public static int processId;
  @Nullable public static String processName;

  // Reads the current process name from /proc/<pid>/cmdline once and caches it.
  public static String getProcessName() {
    if (processName == null) {
      int pid = processId;
      // Zero marks the pid as unset.
      if (pid == 0) {
        pid = android.os.Process.myPid();
        processId = pid;
      }
      // A non-positive pid skips the read and returns null.
      if (pid > 0) {
        BufferedReader reader = null;
        try {
          // Disk reads are allowed only while the file is opened, and the old policy is restored
          // even if opening fails.
          StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
          try {
            reader =
                new BufferedReader(
                    new FileReader("/proc/" + pid + "/cmdline"));
          } finally {
            StrictMode.setThreadPolicy(policy);
          }
          // A null first line makes requireNonNull throw a NullPointerException, which is not
          // caught here.
          processName =
              Objects.requireNonNull(reader.readLine(), "null reference")
                  .trim();
        } catch (IOException ignored) {
        } finally {
          if (reader != null) {
            try {
              reader.close();
            } catch (IOException ignored) {
            }
          }
        }
      }
    }

    return processName;
  }
}
