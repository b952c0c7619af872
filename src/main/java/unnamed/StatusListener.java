package unnamed;

/**
 * Screen state changes the companion flow asks of its host.
 */
public interface StatusListener {

    /**
     * Starts waiting for the Toucan camera to come online again (once).
     */
    void restartToucan();

    /**
     * Shows the menu item that closes the flow.
     */
    void showMenu();

    void showCompanionsAdded(int status);

    /**
     * With showProgress false the list reloads without a progress indicator.
     */
    void loadCompanions(boolean showProgress);
}
