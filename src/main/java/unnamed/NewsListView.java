package unnamed;

/**
 * The news list screen, as the news loader sees it: it is told when loading starts and ends.
 */
public interface NewsListView {
    /**
     * Receives true when loading starts and false when it ends.
     */
    void setLoading(boolean isLoading);
}
