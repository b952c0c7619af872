package unnamed;

/**
 * Told when a recording's picture has been downloaded (RecordingDownloader); every method does
 * nothing unless overridden.
 */
public interface DownloadListener {

    /**
     * image is null when the download failed.
     */
    default void onImageDownloaded(RecordingDownloader loader, byte[] image) {
    }
}
