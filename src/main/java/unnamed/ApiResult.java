package unnamed;

/**
 * The result of a request to the app's server; the requests themselves (ApiResponse) are the
 * results their listeners are handed.
 */
public interface ApiResult {
}
