package unnamed;

/**
 * A screen whose toolbar home indicator a page can switch.
 */
public interface ToolbarHost {
    /**
     * Called with false to turn the home indicator off and true to turn it on.
     */
    void onHomeIndicatorChanged(boolean enabled);
}
