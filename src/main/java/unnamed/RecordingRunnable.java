package unnamed;

import com.raldevia.kuna.models.Recording;

/**
 * Exports a recording from the recordings list: RecordingExporter downloads it and offers it for
 * sharing.
 */
public class RecordingRunnable implements Runnable {
    public final RecordingsFragment fragment;
    public final Recording recording;

    public RecordingRunnable(RecordingsFragment fragment, Recording recording) {
        this.fragment = fragment;
        this.recording = recording;
    }

    @Override
    public void run() {
        // The exporter is kept on the fragment so it stays reachable while downloading; a new
        // export replaces the earlier one. getActivity is null once the fragment is detached.
        fragment.emptyHelper = new RecordingExporter(fragment.getActivity(), recording, "Recordings");
        fragment.emptyHelper.startDownload();
    }
}
