/*
 * Supplies one fixed RenderConfig whatever JSON is given; only its expiry depends on the current
 * time.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONObject;

public class RetryConfigFactory implements RetryPolicyProvider {
    /**
     * Builds the default config, valid for one hour from now.
     *
     * @return The default {@link RenderConfig}
     */
    public static RenderConfig buildRetryConfig(final Preconditions preconditions) {
        final RenderConfig.LayerIndex layer = new RenderConfig.LayerIndex(8, 4);
        final RenderConfig.TrackFlags options = new RenderConfig.TrackFlags(true, false, false);

        // A null preconditions throws NullPointerException here, before the RenderConfig is built.
        Objects.requireNonNull(preconditions);

        // 3600000 ms is one hour, so a call at time T gives an expiry of T + 3600000.
        return new RenderConfig(System.currentTimeMillis() + 3600000L, layer, options, 0,
                3600, 10.0D, 1.2D, 60);
    }

    @Override
    public RenderConfig getConfig(final Preconditions preconditions, final JSONObject json) {
        return buildRetryConfig(preconditions);
    }
}
