/*
 * Writes one UTF-8 text file per non-fatal exception into a crash-reports folder under the app's
 * files directory. Each file records the time, the thread name, the current user id and the full
 * stack trace.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the non-fatal exception reports, one file each, under the app's files directory; the
 * file work runs on backgroundWorker.
 */
public class CrashController {
    public final BackgroundWorker backgroundWorker;
    public final UserInfoStore userInfo;
    public final File reportDir;

    public CrashController(Context context, BackgroundWorker backgroundWorker, UserInfoStore userInfo) {
        this.backgroundWorker = backgroundWorker;
        this.userInfo = userInfo;
        this.reportDir = new File(context.getFilesDir(), "crash-reports");
    }

    /**
     * Writes the report: time, thread, user id and stack trace.
     */
    public void writeNonFatal(long timestamp, Throwable throwable, Thread thread) throws IOException {
        // The folder is created on every write, so a deleted folder comes back. The result of
        // mkdirs is ignored, and a failure shows up when the file is opened.
        reportDir.mkdirs();
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        // The name joins the timestamp and the thread id, for example non-fatal-1700-12.txt,
        // giving one file per thread per timestamp.
        File file = new File(reportDir, "non-fatal-" + timestamp + "-" + thread.getId() + ".txt");
        // try-with-resources closes the writer even when a write fails, and the IOException then
        // reaches the caller.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write("time: " + timestamp + "\n");
            out.write("thread: " + thread.getName() + "\n");
            // The user id is read when the report is written, so it names the user current at that
            // moment.
            out.write("user: " + userInfo.userIdRef.getReference() + "\n");
            out.write(trace.toString());
        }
    }
}
