package unnamed;

/**
 * Paging of the recordings list: loadNextPage fetches the next older page, refreshRecordings the
 * newer recordings above the list.
 */
public interface PagingListener {

    void loadNextPage();

    void refreshRecordings();
}
