// Stand-in for ExoPlayer 2.9's DefaultRenderersFactory (not served): one video and one audio
// renderer.
package unnamed;

import android.content.Context;

public class RendererFactory {
    public final Context context;

    public RendererFactory(Context context) {
        this.context = context;
    }

    public PlayerRenderer[] createRenderers() {
        // The library factory also builds text and metadata renderers.
        return new PlayerRenderer[]{new PlayerRenderer(2), new PlayerRenderer(1)};
    }
}
