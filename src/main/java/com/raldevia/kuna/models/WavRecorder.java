/*
 * Records 16 kHz mono 16-bit PCM from the microphone on a background thread and passes an average
 * level to a VisualizerView on every read. When an output name is given, raw samples go to a
 * temporary file in app-private storage, and copyWaveFile later wraps them in a 44-byte WAV header
 * under the output name. Without an output name, audio is only measured. Calls go startRecording,
 * then stopRecording, which ends the loop and waits for the thread, then copyWaveFile. The
 * volatile isRecording flag is how stopRecording tells the recording thread to end.
 */
package com.raldevia.kuna.models;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.raldevia.kuna.views.VisualizerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.GreetingUtils;

public class WavRecorder {
    /**
     * Bits per sample; written into the header and used for the byte rate.
     */
    private static final int RECORDER_BPP = 16;
    private static final int RECORDER_SAMPLERATE = 16000;
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private AudioRecord recorder = null;
    private int bufferSize = 0;
    private Thread recordingThread = null;
    /**
     * Volatile because the recording thread polls it while another thread clears it in
     * stopRecording.
     */
    private volatile boolean isRecording = false;
    /**
     * True when an output name was given; it decides between writing the temp file and only
     * measuring.
     */
    private boolean shouldWrite;
    private Context context;
    private String output;
    private VisualizerView visualizerView;

    public WavRecorder(Context context, String output) {
        // Three times the platform minimum, used both as the AudioRecord's internal buffer size
        // and as the size of each read.
        this.bufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING) * 3;
        this.output = output;
        this.context = context;
        this.shouldWrite = output != null;
    }

    /**
     * Builds the standard 44-byte RIFF/WAVE header, writing each multi-byte field little-endian,
     * low byte first, and keeping only the low four bytes of each long. Example: a totalDataLen of
     * 64036 is written as 0x24, 0xFA, 0, 0.
     */
    private void WriteWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate, int channels, long byteRate) throws IOException {
        byte[] header = new byte[44];

        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        header[4] = (byte)(totalDataLen & 0xff);
        header[5] = (byte)((totalDataLen >> 8) & 0xff);
        header[6] = (byte)((totalDataLen >> 16) & 0xff);
        header[7] = (byte)((totalDataLen >> 24) & 0xff);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        // The fmt chunk body is 16 bytes long for PCM.
        header[16] = 16;
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        // Format code 1 marks uncompressed PCM; the channel count follows.
        header[20] = 1;
        header[21] = 0;
        header[22] = (byte)channels;
        header[23] = 0;
        header[24] = (byte)(longSampleRate & 0xff);
        header[25] = (byte)((longSampleRate >> 8) & 0xff);
        header[26] = (byte)((longSampleRate >> 16) & 0xff);
        header[27] = (byte)((longSampleRate >> 24) & 0xff);
        header[28] = (byte)(byteRate & 0xff);
        header[29] = (byte)((byteRate >> 8) & 0xff);
        header[30] = (byte)((byteRate >> 16) & 0xff);
        header[31] = (byte)((byteRate >> 24) & 0xff);
        // Block align is 2 bytes per frame, one 16-bit mono sample.
        header[32] = 2;
        header[33] = 0;
        header[34] = RECORDER_BPP;
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[40] = (byte)(totalAudioLen & 0xff);
        header[41] = (byte)((totalAudioLen >> 8) & 0xff);
        header[42] = (byte)((totalAudioLen >> 16) & 0xff);
        header[43] = (byte)((totalAudioLen >> 24) & 0xff);

        out.write(header, 0, 44);
    }

    /**
     * Returns the mean absolute byte value over the whole buffer, so the result lies between 0 and
     * 128. Example: bytes 10, -20, 30, -40 with a size of 4 give 100 / 4 = 25. The sum cannot
     * overflow, since it is at most 128 times the buffer size.
     */
    private int calculateDecibel(final byte[] buffer) {
        int sum = 0;
        for(int i=0;i<this.bufferSize;i++) {
            sum += (int) Math.abs(buffer[i]);
        }
        return sum/this.bufferSize;
    }

    /**
     * Loop used when only measuring: each buffer is discarded once its level has been sent to the
     * view.
     */
    private void captureAudio() {
        final byte data[] = new byte[bufferSize];
        while (this.isRecording) {
            // This blocking read paces the loop, so isRecording is checked once per buffer.
            this.recorder.read(data, 0, bufferSize);

            // The level is computed on every read so the visualizer follows the input.
            int decibel = this.calculateDecibel(data);
            this.visualizerView.updateAmplitude(decibel);
        }
    }

    public String getFilename() {
        return this.output;
    }

    /**
     * Relative name that openFileInput and openFileOutput resolve inside the app's private files
     * directory.
     */
    public String getTempFilename() {
        return "temp.raw";
    }

    public void stopRecording() {
        if (this.recorder != null) {
            // Clearing the flag first lets the loop exit after its current read; the thread is
            // joined before release so the recorder is not released while it is still being read.
            isRecording = false;

            if (this.recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                recorder.stop();
            }
            if (recordingThread != null) {
                try {
                    recordingThread.join();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the caller can still see it; the recorder is
                    // released anyway.
                    Thread.currentThread().interrupt();
                }
            }
            recorder.release();

            // Clearing both fields makes a second stopRecording a no-op.
            recorder = null;
            recordingThread = null;
        }
    }

    public void setView(VisualizerView visualizerView) {
        this.visualizerView = visualizerView;
    }

    public void deleteTempFile() {
        File file = new File(getTempFilename());
        file.delete();
    }

    public void copyWaveFile() throws IOException {
        byte[] data = new byte[bufferSize];
        FileInputStream in = context.openFileInput(getTempFilename());
        FileOutputStream out = context.openFileOutput(getFilename(),Context.MODE_PRIVATE);
        // Length of the raw PCM, which becomes the data chunk size; adding 36 gives the RIFF size,
        // which is the whole file minus its first 8 bytes.
        long fileSize = in.getChannel().size();
        long totalDataLen = fileSize + 36;
        long sampleRate = 16000;
        int channels = 1;
        // 16 bits × 16000 samples/s × 1 channel / 8 = 32000 bytes per second.
        long byteRate = RECORDER_BPP * sampleRate * channels/8;

        this.WriteWaveFileHeader(out, fileSize, totalDataLen, sampleRate, channels, byteRate);

        // Copies the raw data after the header in bufferSize chunks until the end of the file.
        while(in.read(data) != -1){
            out.write(data);
        }

        in.close();
        out.close();
        // With context cleared, this instance cannot open files again, so another file recording
        // needs a new WavRecorder.
        this.context = null;
    }

    private void writeAudioDataToFile() throws IOException {
        byte data[] = new byte[bufferSize];
        String filename = getTempFilename();
        // MODE_PRIVATE replaces any earlier temp file, so each recording starts from an empty
        // file.
        FileOutputStream os = context.openFileOutput(filename, Context.MODE_PRIVATE);
        int read = 0;

        while (this.isRecording) {
            read = this.recorder.read(data, 0, bufferSize);
            int decibel = 0;
            if (this.shouldWrite) {
                decibel = this.calculateDecibel(data);
            }
            this.visualizerView.updateAmplitude(decibel);

            // Reads that fail with ERROR_INVALID_OPERATION, as on a recorder that was never
            // initialized, are not written.
            if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                os.write(data);
            }
        }
        os.close();
    }

    public void startRecording() {
        // Recording starts only on an initialized AudioRecord; reads on one that is not
        // initialized fail, and the write loop skips them.
        this.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING, this.bufferSize);
        if (this.recorder.getState() == AudioRecord.STATE_INITIALIZED) {
            recorder.startRecording();
        }

        // Set before the thread starts, so its loop condition already holds on the first check.
        isRecording = true;

        // setView must be called before this, since both loops update the visualizer on every
        // read.
        recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (WavRecorder.this.shouldWrite) {
                    try {
                        WavRecorder.this.writeAudioDataToFile();
                    } catch (IOException e) {
                        GreetingUtils.recordException(e);
                    }
                } else {
                    WavRecorder.this.captureAudio();
                }
            }
        });
        recordingThread.start();
    }
}
