package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Downloads recordings through the system DownloadManager.
 */
public final class FileSaver {

    private FileSaver() {
    }

    /**
     * Downloads url into the app's own movies folder, where FileProvider can share it, and returns
     * the path of the file the download writes. showNotification makes the system notification
     * stay after completion.
     */
    public static String download(Activity activity, String url, String fileName, Boolean showNotification) {
        // getExternalFilesDir returns null when shared storage is not available; the internal
        // files folder is used then.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // fileName is used as is, so the same name always aims at the same file.
        File file = new File(dir, fileName);
        // An old copy under the same name would make DownloadManager pick another name.
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setDestinationUri(Uri.fromFile(file));
        // Without showNotification the notification shows only while downloading and goes away
        // when done.
        request.setNotificationVisibility(showNotification
                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_VISIBLE);
        enqueue(activity, request);
        // Returned at once, while the download may still be running, so the file may not exist
        // yet.
        return file.getAbsolutePath();
    }

    /**
     * Downloads url into the public Downloads folder under fileName, where the user finds it.
     */
    public static long saveToFile(Activity activity, String url, String fileName, Boolean showNotification) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        // Unlike download, an existing file of that name is not removed first, so DownloadManager
        // may choose another name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setNotificationVisibility(showNotification
                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_VISIBLE);
        // Returns the DownloadManager id of the download, not a path.
        return enqueue(activity, request);
    }

    public static long enqueue(Context context, DownloadManager.Request request) {
        // getSystemService can return null; that ends in IllegalStateException rather than a call
        // on null.
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            throw new IllegalStateException("No download manager");
        }
        return manager.enqueue(request);
    }
}
