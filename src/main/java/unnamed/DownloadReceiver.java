package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.io.File;

/**
 * Waits for the export download of a RecordingExporter. When a download completes and the file
 * is there, the receiver unregisters itself, closes the progress dialog and shares the file on
 * the handler's thread. Nothing happens once the export was cancelled.
 */
public class DownloadReceiver extends BroadcastReceiver {
    public final RecordingExporter exporter;
    public final String fileName;
    public final Handler handler;

    public DownloadReceiver(RecordingExporter exporter, String fileName, Handler handler) {
        this.exporter = exporter;
        this.fileName = fileName;
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with other actions are ignored.
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        final File file = new File(fileName);
        // Every download of the app ends with this broadcast; only the one into this export's file
        // counts, and only once the file is there.
        if (!isDownloadOf(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1), file) || !file.exists()) {
            return;
        }
        final RecordingExporter exporter = this.exporter;
        // Cancellation and registration are read and changed under the exporter's lock.
        synchronized (exporter.lock) {
            if (exporter.cancelled) {
                return;
            }
            final Activity activity = exporter.activityRef.get();
            // Nothing happens once the activity is gone.
            if (activity == null) {
                return;
            }
            // The flag keeps the receiver from being unregistered twice. Unregistering a receiver
            // that is not registered throws.
            if (exporter.receiverRegistered) {
                activity.unregisterReceiver(this);
                exporter.receiverRegistered = false;
            }
            // Dismissing and sharing run on the handler's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (exporter.progressDialog != null) {
                        exporter.progressDialog.dismiss();
                    }
                    RecordingExporter.shareFile(exporter, activity, file);
                }
            });
        }
    }

    public static boolean isDownloadOf(Context context, long id, File file) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // A broadcast without a download id gets -1 and never matches.
        if (manager == null || id == -1) {
            return false;
        }
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            // The file's URI must equal the download's local URI. An empty result does not match.
            return cursor.moveToFirst()
                    && Uri.fromFile(file).toString().equals(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
        } finally {
            // Closed on every path, match or not.
            cursor.close();
        }
    }
}
