// Stand-in for ExoPlayer 2.9's ExoPlayerLibraryInfo (not served): the registered module names.
package unnamed;

import java.util.HashSet;

public final class PlayerLibraryInfo {
    public static final String VERSION_SLASHY = "ExoPlayerLib/2.9.2";
    public static final HashSet<String> registeredModules = new HashSet<>();
    public static String registeredModulesString = "goog.exo.core";

    static {
        registeredModules.add("goog.exo.core");
    }

    private PlayerLibraryInfo() {
    }
}
