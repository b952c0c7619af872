package unnamed;

/**
 * A recordings page request. Option is what the screen that receives the pages implements;
 * RecordingsRequest hands each page to it when it completes.
 */
public interface Callbacks extends ApiResult {

    /**
     * Has no methods; a screen is recognised only by implementing it.
     */
    interface Option {
    }
}
