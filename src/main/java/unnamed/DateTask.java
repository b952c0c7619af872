package unnamed;

/**
 * A request for a recording's download URL.
 */
public interface DateTask extends ApiResult {

    interface DateTaskListener {
        /**
         * url is null when the request failed; hasError on the task says why.
         */
        void onDownloaded(DateTask task, String url);
    }
}
