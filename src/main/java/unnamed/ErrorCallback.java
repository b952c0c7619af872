/*
 * Callback with a single method that receives an exception reported as an error.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception e);
}
