/*
 * Screen a presenter attaches and detaches; it can reset and show state.
 */
package unnamed;

public interface ScreenContract extends ServiceApi.Client {
    public void attach( Presenter activity);
    public void detach();

    public void reset();

    public void showState( PendingCallback callback, boolean useAnimations);
}
