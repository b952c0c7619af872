// Stand-in for ExoPlayer 2.9's audio.AudioListener (not served).
package unnamed;

public interface AudioAttrsListener {
    void onAudioAttributesChanged(AudioAttrs audioAttributes);
}
