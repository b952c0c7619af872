/*
 * Sends log writes either to a RollingLogWriter for the current user or to a shared writer that
 * drops everything. setUserId swaps between the two.
 */
package unnamed;

import java.io.File;

/**
 * Keeps a log file per user; until a user id is set, nothing is written.
 */
public class UserLogger {

  public static final NoOpLogWriter NO_OP_WRITER = new NoOpLogWriter();

  public final LogFileManager logFileManager;
  public LogWriter writer;

  public UserLogger(LogFileManager logFileManager, String userId) {
    this.writer = NO_OP_WRITER;
    this.logFileManager = logFileManager;
    setUserId(userId);
  }

  public UserLogger(LogFileManager logFileManager) {
    this.writer = NO_OP_WRITER;
    this.logFileManager = logFileManager;
  }

  public final void setUserId(String userId) {
    // The old writer is closed and replaced by the no-op one first, so a null id leaves logging
    // off.
    writer.close();
    writer = NO_OP_WRITER;

    if (userId == null) {
      return;
    }

    final File workingFile = logFileManager.getFile(userId, "userlog");
    // 1024 * 64 = 65536 is passed as the size limit of the rolling file.
    final int maxSize = 1024 * 64;
    writer = new RollingLogWriter(workingFile, maxSize);
  }

  public static final class NoOpLogWriter implements LogWriter {

    @Override
    public void close() {}

    @Override
    public void write(long timestamp, String logMessage) {}

    @Override
    public String getLog() {
      // Callers of getLog must handle null while no user id is set.
      return null;
    }
  }
}
