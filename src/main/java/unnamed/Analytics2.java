/*
 * Derives a summary label string for a list of cameras and pushes per-screen camera tags to the
 * analytics singleton. updateLabels merges every camera's product types into one set and maps four
 * of them to fixed names. It then sorts and joins those names, caching the result in joinedLabels
 * and the list size in lastCount. trackEvent builds its tags with buildTags and writes each pair
 * as a custom key.
 */
package unnamed;

import android.text.TextUtils;

import com.raldevia.kuna.models.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Analytics2 {
    public static Analytics2 INSTANCE = null;
    public int lastCount = -1;
    public String joinedLabels = null;

    /**
     * Recomputes only when the list size differs from lastCount, so a new list of the same length
     * keeps the old labels, and null leaves state untouched. Because lastCount starts at -1, the
     * first call always runs, even for an empty list.
     */
    public void updateLabels(List<Camera> cameras) {
        if (cameras != null) {
            if (this.lastCount == cameras.size()) {
                return;
            }
            String cameraCount = String.valueOf(cameras.size());
            EnumSet<AppHelper.ProductType> productTypes = EnumSet.noneOf(AppHelper.ProductType.class);
            for (Camera camera : cameras) {
                productTypes.addAll(camera.getProductProperties());
            }
            ArrayList<String> labels = new ArrayList<>();
            if (productTypes != null) {
                if (productTypes.contains(AppHelper.ProductType.PORCHLIGHT_MODEL)) {
                    labels.add("Kuna");
                }
                if (productTypes.contains(AppHelper.ProductType.RETROFIT_MODEL)) {
                    labels.add("Toucan");
                }
                if (productTypes.contains(AppHelper.ProductType.FLOODLIGHT_MODEL)) {
                    labels.add("Floodlight");
                }
                if (productTypes.contains(AppHelper.ProductType.S2LM_PROCESSOR)) {
                    labels.add("Homekit");
                }
            }
            // An empty list, or one with none of the four types, yields the single label "None".
            if (labels.size() == 0) {
                labels.add("None");
            }
            // Sorting makes the output independent of the check order: Kuna plus Floodlight
            // becomes "Floodlight + Kuna".
            Collections.sort(labels);
            this.joinedLabels = TextUtils.join(" + ", labels);
            this.lastCount = cameras.size();
        }
    }

    /**
     * Records the screen's tags for the camera (see buildTags) as analytics keys.
     */
    public static void trackEvent(String screen, Camera camera) {
        for (Map.Entry<String, String> tag : buildTags(screen, camera).entrySet()) {
            Analytics.getInstance().setCustomKey(tag.getKey(), tag.getValue());
        }
    }

    /**
     * Returns a fresh map each call holding exactly two entries, so trackEvent sets two custom
     * keys per call.
     */
    public static Map<String, String> buildTags(String screen, Camera camera) {
        String bulb = camera.isLight() ? "Off" : "On";
        HashMap<String, String> tags = new HashMap<>();
        tags.put("Screen", screen);
        tags.put("Bulb", bulb);
        return tags;
    }
}
