package unnamed;

import android.media.MediaPlayer;

/**
 * Releases the player and resets the adapter's playback state once playback completes.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final PlaybackAdapter              adapter;        // adapter that owns the player
    public final int                         position;

    /**
     * Instantiates a new playback completion listener.
     *
     * @param adapterRef the adapter that owns the player
     * @param recordingId   the list position
     */
    public PlaybackCompletionListener(PlaybackAdapter adapterRef, int recordingId)
    {
        adapter = adapterRef;
        position = recordingId;
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        // The player is released here, so the adapter reference is cleared to stop further use.
        mediaPlayer.stop();
        mediaPlayer.release();
        adapter.player = null;
        // State 2 marks this row as finished; position must be a valid index into states.
        adapter.states[position] = 2;
        // -1 means no row is playing.
        adapter.playingPosition = -1;
        // Rows are redrawn so the finished state is shown.
        adapter.notifyDataSetChanged();
    }

}
