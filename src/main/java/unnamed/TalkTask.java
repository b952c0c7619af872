package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

/**
 * Push-to-talk: records the microphone and sends the sound to the camera over the video server
 * connection until the streamer's streaming flag is cleared. It tells the live screen through its
 * handler: 1 when talking started (arg1 = sample rate), 2 when the microphone could not be used,
 * 3 when talking ended.
 */
public class TalkTask implements Runnable {
    public final Streamer streamer;
    public final Handler handler;
    public final boolean doorbell;

    public TalkTask(Streamer streamer, Handler handler, boolean doorbell) {
        this.streamer = streamer;
        this.handler = handler;
        this.doorbell = doorbell;
    }

    @Override
    public void run() {
        // Set under the streamer's lock, the same lock under which clearing it ends the talk.
        synchronized (streamer) {
            streamer.streaming = true;
        }
        int rate = streamer.sampleRate;
        int minBuffer = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // At least 100 ms of 16-bit mono sound: 8000 / 10 * 2 = 1600 bytes, or the device minimum
        // if larger.
        int bufferSize = Math.max(minBuffer, rate / 10 * 2);
        // doorbells talk in communication mode, with echo cancelling on the voice source
        int source = doorbell ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.MIC;
        AudioRecord recorder = null;
        try {
            recorder = new AudioRecord(source, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // If initialisation failed, message 2 is sent here; finally still releases the
            // recorder and sends 3.
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                handler.sendEmptyMessage(2);
                return;
            }
            recorder.startRecording();
            handler.obtainMessage(1, rate, 0).sendToTarget();
            byte[] buffer = new byte[bufferSize];
            while (true) {
                // The flag is checked before each read, so a talk ends at most one buffer after it
                // is cleared.
                synchronized (streamer) {
                    if (!streamer.streaming) {
                        break;
                    }
                }
                int read = recorder.read(buffer, 0, buffer.length);
                // A negative count is an AudioRecord error code and ends the talk with 2.
                if (read < 0) {
                    handler.sendEmptyMessage(2);
                    break;
                }
                // read may return 0. Only the bytes actually read are sent.
                if (read > 0) {
                    ConnectionManager.getInstance().sendAudio(buffer, read);
                }
            }
        } catch (RuntimeException e) {
            GreetingUtils.recordException(e);
            // Any runtime failure is recorded and reported as 2 before finally runs.
            handler.sendEmptyMessage(2);
        } finally {
            if (recorder != null) {
                try {
                    // stop is called only while recording. An IllegalStateException from it is
                    // ignored so release still runs.
                    if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        recorder.stop();
                    }
                } catch (IllegalStateException e) {
                    // already stopped
                }
                recorder.release();
            }
            synchronized (streamer) {
                // Cleared on every exit, so the streamer is never left marked as talking.
                streamer.streaming = false;
            }
            // 3 is always the last message, following 2 on failure.
            handler.sendEmptyMessage(3);
        }
    }
}
