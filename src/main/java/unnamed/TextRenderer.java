/*
 * Reads samples from the source, decodes each into a cue object and hands cues to the output once
 * the playback position reaches their timestamp. Decoded cues wait in a five-slot ring made of
 * pendingOutputs and pendingOutputTimes, running pendingCount entries from readIndex. Each render
 * call can both fill and drain this ring. Delivery goes through a Handler on the output looper
 * when one was given, otherwise straight to the output on the calling thread. onStreamChanged must
 * run before any sample is decoded, since it creates the decoder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.Buffer;
import java.util.Arrays;
import java.util.Objects;

/**
 * A renderer that decodes sample buffers and passes the decoded results to its output,
 * through the output looper if one is given.
 */
public final class TextRenderer extends RendererBase implements Handler.Callback {

    /**
     * Number of decoded results that can be pending at once.
     */
    private static final int PENDING_OUTPUT_CAPACITY = 5;

    public final RendererOutput output;

    public final DecoderFactory decoderFactory;
    public final ValueHolder formatHolder;
    public final CounterJob inputBuffer;
    public final ColorInfo[] pendingOutputs;
    public final long[] pendingOutputTimes;

    /**
     * Optional handler for callbacks to the output.
     */
    public final Handler handler;

    public int pendingCount;
    public int readIndex;
    public SampleDecoder decoder;
    public boolean outputStreamEnded;

    public TextRenderer(RendererOutput output, Looper outputLooper) {
        super(4);
        Objects.requireNonNull(output);
        this.output = output;
        // With a looper, cues reach the output through handleMessage on that looper's thread;
        // without one, render calls the output directly.
        this.handler = outputLooper == null ? null : new Handler(outputLooper, this);
        decoderFactory = DecoderFactory.DEFAULT;
        formatHolder = new ValueHolder(3);
        inputBuffer = new CounterJob();
        pendingOutputs = new ColorInfo[PENDING_OUTPUT_CAPACITY];
        pendingOutputTimes = new long[PENDING_OUTPUT_CAPACITY];
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnded() {
        return outputStreamEnded;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                output.onCues((ColorInfo) msg.obj);
                return true;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public int supportsFormat(Format format) {
        if (decoderFactory.supportsFormat(format)) {
            return RendererBase.supportsDrm(null, format.metadata) ? 4 : 2;
        } else {
            return 0;
        }
    }

    @Override
    public void onStreamChanged(Format[] formats, long offsetUs) {
        // Only the first format is used. A stream change replaces the decoder without clearing
        // cues already pending.
        decoder = decoderFactory.createDecoder(formats[0]);
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        // At most one sample is read per call, and only while a slot is free. With five cues
        // pending, reading pauses until one is delivered.
        if (!outputStreamEnded && pendingCount < PENDING_OUTPUT_CAPACITY) {
            inputBuffer.clear();
            int result = readSource(formatHolder, inputBuffer, false);
            // -4: a sample buffer was read
            if (result == -4) {
                if (inputBuffer.isEndOfStream()) {
                    outputStreamEnded = true;
                } else if (!inputBuffer.isDecodeOnly()) {
                    Format format = (Format) formatHolder.value;
                    inputBuffer.count = format.subsampleOffsetUs;
                    ((Buffer) inputBuffer.data).flip();
                    // This is the next free slot after the pending run; for example, readIndex 3
                    // with 4 pending gives (3 + 4) % 5 = 2.
                    int index = (readIndex + pendingCount) % PENDING_OUTPUT_CAPACITY;
                    ColorInfo cues = decoder.decode(inputBuffer);
                    // A null result consumes the sample without taking a slot.
                    if (cues != null) {
                        pendingOutputs[index] = cues;
                        pendingOutputTimes[index] = this.inputBuffer.timeUs;
                        pendingCount++;
                    }
                }
            }
        }
        if (pendingCount > 0) {
            long presentationTimeUs = pendingOutputTimes[readIndex];
            // Only the oldest cue is checked, and at most one is delivered per call, so later cues
            // wait even when they are also due.
            if (presentationTimeUs <= positionUs) {
                ColorInfo cues = pendingOutputs[readIndex];
                if (handler != null) {
                    handler.obtainMessage(0, cues).sendToTarget();
                } else {
                    output.onCues(cues);
                }
                // Clearing the slot and advancing readIndex modulo 5 frees it for the write index
                // computed above.
                pendingOutputs[readIndex] = null;
                readIndex = (readIndex + 1) % PENDING_OUTPUT_CAPACITY;
                pendingCount--;
            }
        }
    }

    @Override
    public void onDisabled() {
        // Disabling drops pending cues and the decoder, so onStreamChanged must create a new
        // decoder before decoding resumes.
        Arrays.fill(pendingOutputs, null);
        readIndex = 0;
        pendingCount = 0;
        decoder = null;
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        // A position reset discards queued cues and clears the end flag so reading resumes. The
        // decoder is kept.
        Arrays.fill(pendingOutputs, null);
        readIndex = 0;
        pendingCount = 0;
        outputStreamEnded = false;
    }

}
