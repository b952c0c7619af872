/*
 * Holds one renderer setup and one track selection per renderer index, plus an opaque tag, with
 * length giving the renderer count. isEquivalent compares both arrays at a single index and treats
 * a null config as different.
 */
package unnamed;

public final class RendererConfig {
    public final int length;
    public final RendererSetup[] renderers;
    public final SelectedTrackArray selectionSet;
    public final Object tag;

    public RendererConfig(RendererSetup[] rendererSetups, SelectedTrack[] selectedTracks, Object obj) {
        this.renderers = rendererSetups;
        this.selectionSet = new SelectedTrackArray(selectedTracks);
        this.tag = obj;
        this.length = rendererSetups.length;
    }

    public final boolean isEquivalent(RendererConfig rendererConfig, int i) {
        if (rendererConfig == null) {
            return false;
        }
        if (!Util.areEqual(this.renderers[i], rendererConfig.renderers[i]) || !Util.areEqual(this.selectionSet.selections[i], rendererConfig.selectionSet.selections[i])) {
            return false;
        }
        return true;
    }

    public final boolean isRendererEnabled(int i) {
        // A null setup at an index marks that renderer as disabled.
        return this.renderers[i] != null;
    }
}
