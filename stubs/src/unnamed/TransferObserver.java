// Stand-in for ExoPlayer 2.9's upstream.TransferListener (not served): observes the transfers of
// the sources it is added to.
package unnamed;

/**
 * Empty, unlike the library's listener with transfer callbacks.
 */
public interface TransferObserver {
}
