// Stand-in for ExoPlayer 2.9's audio.AudioFocusManager (not served): requests and abandons audio
// focus through the platform AudioManager. requestFocus returns 1 (play) when focus is granted
// and -1 (do not play) otherwise.
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;
    public AudioAttrs audioAttributes;
    public int focusGain;
    public boolean hasFocus;

    public AudioFocusHelper(Context context) {
        audioManager = context == null ? null
                : (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public int requestFocus() {
        if (focusGain == 0) {
            // No automatic focus handling: playback is not held back.
            return 1;
        }
        if (!hasFocus) {
            int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, focusGain);
            hasFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return hasFocus ? 1 : -1;
    }

    @SuppressWarnings("deprecation")
    public void abandonFocus(boolean forceAbandon) {
        if (focusGain == 0 && !hasFocus && !forceAbandon) {
            return;
        }
        if (hasFocus || forceAbandon) {
            audioManager.abandonAudioFocus(this);
            hasFocus = false;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a full loss counts here; the library also handles transient loss and ducking.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            hasFocus = false;
        }
    }
}
