package unnamed;

import com.raldevia.kuna.models.Recording;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs on the recordings screen's executor after a page was applied: fetches the first thumbnail
 * of every recording from index previousSize on into ThumbnailCache, so new cards can show their
 * frame at once. It stops when the executor is shut down.
 */
public class RecordingsSyncTask implements Runnable {
    public final int previousSize;
    public final List<Recording> recordings;
    public final ThreadPoolExecutor executor;
    public final String token;

    public RecordingsSyncTask(int previousSize, List<Recording> recordings, ThreadPoolExecutor executor, String token) {
        this.previousSize = previousSize;
        // The screen keeps changing its list on the main thread, so a copy is worked on.
        synchronized (recordings) {
            this.recordings = new ArrayList<>(recordings);
        }
        this.executor = executor;
        this.token = token;
    }

    @Override
    public void run() {
        // Math.max guards a negative previousSize. For example, previousSize 20 with 35 recordings
        // fetches indexes 20 to 34; a previousSize at or past the size fetches nothing.
        for (int i = Math.max(0, previousSize); i < recordings.size(); i++) {
            // Checked before each download, so a shutdown stops the loop between thumbnails rather
            // than during one.
            if (Thread.currentThread().isInterrupted() || executor.isShutdown()) {
                return;
            }
            Recording recording = recordings.get(i);
            List<String> thumbs = recording.getThumbs();
            if (thumbs != null && !thumbs.isEmpty()) {
                String thumb = thumbs.get(0);
                // Only the first thumbnail is fetched, looked up by its URL's hashCode as text;
                // the cache must be keyed the same way wherever it is filled.
                if (ThumbnailCache.getCached(String.valueOf(thumb.hashCode())) == null) {
                    // With no listener, the picture is fetched only to fill the cache.
                    ThumbnailCache.download(thumb, null);
                }
            }
        }
    }
}
