package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Audio processor for 16-bit PCM that drops {@link #trimStartFrames} frames at the start and
 * holds back the last {@link #trimEndFrames} frames of the input.
 */
public final class SilenceTrimmingProcessor implements AudioProcessor {

    /**
     * Whether trimming is active.
     */
    public boolean active;

    /**
     * Number of frames to drop at the start of the input.
     */
    public int trimStartFrames;

    /**
     * Number of frames held back at the end of the input.
     */
    public int trimEndFrames;

    /**
     * The number of bytes per frame.
     */
    public int bytesPerFrame;

    /**
     * Whether input was received since the last configuration.
     */
    public boolean receivedInput;

    /**
     * The count of bytes that must still be skipped at the start of the input.
     */
    public int skipBytesRemaining;

    /**
     * The number of bytes currently held in {@link #recentBytes}.
     */
    public int pendingBytes;

    public boolean inputEnded;

    /**
     * The total number of frames that were trimmed.
     */
    public long inputFrames;

    /**
     * Buffer used to store output samples.
     */
    public ByteBuffer buffer;

    /**
     * Buffer returned by the next call to {@link #getOutput()}.
     */
    public ByteBuffer outputBuffer = buffer = AudioProcessor.EMPTY_BUFFER;
    public int channelCount = -1;
    public int sampleRate = -1;

    /**
     * Bytes held back from the end of the input.
     */
    public byte[] recentBytes = Util.EMPTY_BYTE_ARRAY;

    @Override
    public boolean configure(int sampleRate, int channelCount, int encoding) throws AudioProcessor.UnhandledFormatException {
        // Only 16-bit PCM (encoding 2) is supported.
        if (encoding != 2) {
            throw new AudioProcessor.UnhandledFormatException(sampleRate, channelCount, encoding);
        }
        // Bytes still held back from the previous configuration are dropped below, so they are
        // counted as trimmed; this uses the old bytesPerFrame before it is replaced.
        if (pendingBytes > 0) {
            inputFrames += pendingBytes / bytesPerFrame;
        }
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        // 16-bit PCM frame size, e.g. 2 channels gives 4 bytes per frame.
        bytesPerFrame = Util.getPcmFrameSize(2, channelCount);
        // Exactly trimEndFrames frames are held back, e.g. 100 frames in stereo is 400 bytes.
        recentBytes = new byte[trimEndFrames * bytesPerFrame];
        pendingBytes = 0;
        skipBytesRemaining = bytesPerFrame * trimStartFrames;
        boolean wasActive = active;
        active = trimStartFrames != 0 || trimEndFrames != 0;
        receivedInput = false;
        // True only when the active state changed.
        return wasActive != active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public int getChannelCount() {
        return channelCount;
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    @Override
    public int getEncoding() {
        return 2;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }
        receivedInput = true;

        // The start skip may span several input buffers, so at most this buffer's bytes are
        // skipped here.
        int bytesToSkip = Math.min(remaining, skipBytesRemaining);
        inputFrames += bytesToSkip / bytesPerFrame;
        skipBytesRemaining -= bytesToSkip;
        ((Buffer) inputBuffer).position(position + bytesToSkip);
        // Still skipping, so nothing is output and outputBuffer is left unchanged.
        if (skipBytesRemaining > 0) {
            return;
        }
        remaining -= bytesToSkip;

        // Everything except the last recentBytes.length bytes of pending plus new input can be output.
        int bytesToWrite = pendingBytes + remaining - recentBytes.length;
        // bytesToWrite may be negative when pending plus new input still fit in recentBytes; the
        // clamps below then write nothing.
        if (buffer.capacity() < bytesToWrite) {
            buffer = ByteBuffer.allocateDirect(bytesToWrite).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }

        // Older held-back bytes go out first to keep sample order, e.g. 400 pending, 100 new, 400
        // held gives 100 pending bytes written and 0 input bytes.
        int pendingBytesToWrite = Util.constrainValue(bytesToWrite, 0, pendingBytes);
        buffer.put(recentBytes, 0, pendingBytesToWrite);
        int inputBytesToWrite = Util.constrainValue(bytesToWrite - pendingBytesToWrite, 0, remaining);
        ((Buffer) inputBuffer).limit(inputBuffer.position() + inputBytesToWrite);
        buffer.put(inputBuffer);
        ((Buffer) inputBuffer).limit(limit);
        remaining -= inputBytesToWrite;

        // Keep the rest of the pending bytes and the remaining input for the end of the stream.
        pendingBytes -= pendingBytesToWrite;
        // The unwritten held bytes move to the front and the leftover input follows; the total
        // never exceeds recentBytes.length.
        System.arraycopy(recentBytes, pendingBytesToWrite, recentBytes, 0, pendingBytes);
        inputBuffer.get(recentBytes, pendingBytes, remaining);
        pendingBytes += remaining;

        ((Buffer) buffer).flip();
        outputBuffer = buffer;
    }

    @Override
    public void queueEndOfStream() {
        inputEnded = true;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        // Held-back bytes are emitted only after the last regular output has been taken.
        if (inputEnded && pendingBytes > 0 && output == AudioProcessor.EMPTY_BUFFER) {
            // The input has ended, so the held back bytes are output as well.
            if (buffer.capacity() < pendingBytes) {
                buffer = ByteBuffer.allocateDirect(pendingBytes).order(ByteOrder.nativeOrder());
            } else {
                ((Buffer) buffer).clear();
            }
            buffer.put(recentBytes, 0, pendingBytes);
            pendingBytes = 0;
            ((Buffer) buffer).flip();
            output = buffer;
        }
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return output;
    }

    @Override
    public boolean isEnded() {
        // Ended only once the held-back bytes have also been returned by getOutput.
        return inputEnded && pendingBytes == 0 && outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public void flush() {
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputEnded = false;
        if (receivedInput) {
            // Once input has arrived, a flush does not repeat the start trim.
            skipBytesRemaining = 0;
        }
        pendingBytes = 0;
    }

    @Override
    public void reset() {
        flush();
        buffer = AudioProcessor.EMPTY_BUFFER;
        channelCount = -1;
        sampleRate = -1;
        recentBytes = Util.EMPTY_BYTE_ARRAY;
    }

}
