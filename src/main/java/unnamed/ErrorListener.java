package unnamed;

/**
 * Where scan and pairing failures go, and the ways to scan again.
 */
public interface ErrorListener {

    /**
     * Scans again; errors are shown as scan errors.
     */
    void onScanFailed();

    /**
     * Scans again after the location check; with nothing found the summary is shown.
     */
    void onRetryScan();

    /**
     * Shows the failure as a scan error; showPairError does the same for pairing.
     */
    void showScanError(ErrorInfo errorInfo);

    void showPairError(ErrorInfo errorInfo);

    /**
     * Closes the progress shown for the failed step.
     */
    void dismissProgress();
}
