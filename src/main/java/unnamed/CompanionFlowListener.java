package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * What the found and summary screens of the companion flow need from their host.
 */
public interface CompanionFlowListener extends StatusListener, ErrorListener {

    Camera getCamera();

    /**
     * True when companions are added over the Bluetooth mesh (not a Toucan).
     */
    boolean isMeshFlow();

    /**
     * Number of companions added so far in this flow.
     */
    int getAddedCompanionsCount();

    String getCompanionName();

    String getCompanionNamePlural();

    /**
     * Called once the added companions are to be reported as done.
     */
    void reportCompanionsAdded();

    /**
     * Goes on to test the found companion; lightOn tells whether its light was switched on.
     */
    void continueWithCompanions(boolean lightOn);

    void onTroubleshoot();
}
