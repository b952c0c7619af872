package unnamed;

import com.raldevia.kuna.models.Camera;

import java.util.Map;

/**
 * Records a light switch in the crash reports' custom keys: the screen it came from and the bulb
 * state asked for (Analytics2.buildTags).
 */
public class DeviceAnalytics {
    public static void logLightToggle(String screen, Camera camera) {
        Map<String, String> tags = Analytics2.buildTags(screen, camera);
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            // Each tag is set as its own custom key, named as buildTags names it.
            Analytics.getInstance().setCustomKey(tag.getKey(), tag.getValue());
        }
    }
}
