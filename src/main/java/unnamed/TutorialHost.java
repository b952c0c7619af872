package unnamed;

/**
 * The fragment that holds the tutorial pages (TutorialPageFragment); a page's buttons close the
 * tutorial through it.
 */
public interface TutorialHost {
    /**
     * Called by a page's buttons; first and second are passed through unchanged.
     */
    void closeTutorial(boolean first, boolean second);
}
