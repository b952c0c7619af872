package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * An {@link AudioProcessor} that uses the Sonic library to modify audio speed/pitch/sample rate.
 */
public final class SonicAudioProcessor implements AudioProcessor {

  public float speed;
  public float pitch;
  /**
   * channelCount and both rates stay -1 until configure succeeds, and isActive treats an
   * inputSampleRate of -1 as inactive.
   */
  public int channelCount;
  public int inputSampleRate;
  public int outputSampleRate;

  public Sonic sonic;
  public ByteBuffer buffer;
  public ShortBuffer shortBuffer;
  public ByteBuffer outputBuffer;
  public long inputBytes;
  public long outputBytes;
  public boolean inputEnded;
  public int requestedSampleRate;

  /** Creates a new Sonic audio processor. */
  public SonicAudioProcessor() {
    speed = 1f;
    pitch = 1f;
    channelCount = -1;
    inputSampleRate = -1;
    outputSampleRate = -1;
    buffer = AudioProcessor.EMPTY_BUFFER;
    shortBuffer = buffer.asShortBuffer();
    outputBuffer = AudioProcessor.EMPTY_BUFFER;
    requestedSampleRate = -1;
  }

  @Override
  public void reset() {
    speed = 1f;
    pitch = 1f;
    channelCount = -1;
    inputSampleRate = -1;
    outputSampleRate = -1;
    buffer = AudioProcessor.EMPTY_BUFFER;
    shortBuffer = buffer.asShortBuffer();
    outputBuffer = AudioProcessor.EMPTY_BUFFER;
    requestedSampleRate = -1;
    sonic = null;
    inputBytes = 0;
    outputBytes = 0;
    inputEnded = false;
  }

  @Override
  public boolean isEnded() {
    // The processor has ended only after queueEndOfStream and once every output frame has been
    // taken. A null sonic counts as fully drained.
    return inputEnded && (sonic == null || sonic.numOutputFrames == 0);
  }

  @Override
  public ByteBuffer getOutput() {
    ByteBuffer outputBuffer = this.outputBuffer;
    // Each output buffer is handed out once. Later calls return the empty buffer until queueInput
    // writes more.
    this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public void queueEndOfStream() {
    Checks.checkState(sonic != null);

    int frameCount = sonic.numInputFrames;

    // This bounds the output for the real input. For example, 1000 frames with equal input and
    // output rates, speed 2, pitch 1 and delay 10 give 1000/2 + 10 = 510, and 510/1 = 510. Adding
    // 0.5 before the int cast rounds to the nearest frame.
    float r = (frameCount / (sonic.speed / sonic.pitch)) +
            sonic.delayFrames;
    r /= sonic.pitch * ((float) inputSampleRate / outputSampleRate);
    int maxRequired =     sonic.numOutputFrames + (int)(r + 0.5f);

    // Add enough silence to flush both input and pitch buffers.
    sonic.inputBuffer = sonic.ensureCapacity(sonic.inputBuffer, frameCount,
            frameCount + 2 * sonic.pitchPeriod);
    for (int xSample = 0; xSample < 2 * sonic.pitchPeriod * sonic.channelCount; xSample++) {
      sonic.inputBuffer[xSample + frameCount * sonic.channelCount] = 0;
    }
    sonic.numInputFrames += 2 * sonic.pitchPeriod;
    sonic.processStreamInput();
    // Throw away any extra frames we generated due to the silence we added.
    if (sonic.numOutputFrames > maxRequired) {
      sonic.numOutputFrames = maxRequired;
    }
    // Empty input and pitch buffers.
    sonic.numInputFrames = 0;
    sonic.pendingCopyFrames = 0;
    sonic.delayFrames = 0;
    inputEnded = true;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    // configure nulls sonic, and only flush on an active processor creates it, so queueInput needs
    // configure and then flush.
    Checks.checkState(sonic != null);
    if (inputBuffer.hasRemaining()) {
      ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
      int inputSize = inputBuffer.remaining();
      inputBytes += inputSize;

      int bufferLength = shortBuffer.remaining();
      // Samples past the last whole frame, and an odd trailing byte, are not copied. The position
      // update below still consumes them.
      int frameCount = bufferLength / sonic.channelCount;
      int frameSize = 2 * sonic.channelCount;

      sonic.inputBuffer = sonic.ensureCapacity(sonic.inputBuffer, sonic.numInputFrames,  frameCount);

      shortBuffer.get(sonic.inputBuffer, sonic.numInputFrames * sonic.channelCount,
              frameSize * frameCount / 2);
      sonic.numInputFrames += frameCount;

      sonic.processStreamInput();
      // The short view keeps its own position, so the source buffer is advanced by hand.
      inputBuffer.position(inputBuffer.position() + inputSize);
    }
    int outputSize = sonic.numOutputFrames * channelCount * 2;
    if (outputSize > 0) {
      if (buffer.capacity() < outputSize) {
        // Never shrink the buffer; reuse it if it is large enough.
        buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        shortBuffer = buffer.asShortBuffer();
      } else {
        buffer.clear();
        shortBuffer.clear();
      }

      // Copy the available output frames and move the remaining ones to the front.
      int availableSamples = shortBuffer.remaining() / sonic.channelCount;
      int samplesToRead = Math.min(availableSamples, sonic.numOutputFrames);
      shortBuffer.put(sonic.outputBuffer, 0,  sonic.channelCount * samplesToRead);
      sonic.numOutputFrames -= samplesToRead;
      System.arraycopy(sonic.outputBuffer, samplesToRead * sonic.channelCount, sonic.outputBuffer, 0,
              sonic.numOutputFrames * sonic.channelCount);

      outputBytes += outputSize;
      // The writes went through the short view, so the byte buffer stays at position 0. The limit
      // hides stale bytes in a larger reused buffer.
      buffer.limit(outputSize);
      outputBuffer = buffer;
    }
  }

  @Override
  public void flush() {
    if (isActive()) {
      // Sonic is built lazily for the current format. Otherwise the existing instance is emptied
      // and its arrays are reused.
      if (sonic == null) {
        sonic =
            new Sonic(
                inputSampleRate, channelCount, speed, pitch, outputSampleRate);
      } else {
        sonic.numInputFrames = 0;
        sonic.numOutputFrames = 0;

        sonic.delayFrames = 0;

        sonic.minPeriod = 0;
        sonic.maxPeriod = 0;
        sonic.pendingCopyFrames = 0;
        sonic.prevPeriod = 0;
        sonic.prevMinPeriod = 0;
        sonic.prevMaxPeriod = 0;

        sonic.outputRemainder = 0;
      }
    }
    outputBuffer = AudioProcessor.EMPTY_BUFFER;
    inputBytes = 0;
    outputBytes = 0;
    inputEnded = false;
  }

  @Override
  public int getOutputEncoding() {
    return 2;
  }

  @Override
  public int getOutputChannelCount() {
    return channelCount;
  }

  @Override
  public boolean configure(int sampleRateHz, int channelCount, int encoding)
          throws UnhandledFormatException {
    // Only 16-bit PCM (encoding 2) is supported.
    if (encoding != 2) {
      throw new UnhandledFormatException(sampleRateHz,  channelCount, encoding);
    }
    // A requested sample rate of -1 keeps the input sample rate.
    int outputSampleRateHz =
            requestedSampleRate == -1 ? sampleRateHz : requestedSampleRate;
    // An unchanged format returns false and keeps sonic. A change drops sonic so that the next
    // flush rebuilds it.
    if (inputSampleRate == sampleRateHz
            && this.channelCount == channelCount
            && outputSampleRate == outputSampleRateHz) {
      return false;
    }
    inputSampleRate = sampleRateHz;
    this.channelCount = channelCount;
    outputSampleRate = outputSampleRateHz;
    sonic = null;
    return true;
  }

  /**
   * The sample rate of audio output by the processor, in hertz.
   *
   * <p>The value returned is the sample rate set by a call to {@link #configure(int, int,
   * int)} with 16-bit PCM encoding, or -1 if the processor is not
   * configured. If output sample rate was not set, it defaults to input sample rate.
   */
  @Override
  public int getOutputSampleRate() {
    return outputSampleRate;
  }

  @Override
  public boolean isActive() {
    // A value within 0.01 of 1 counts as unchanged. Speed 1.005 with equal rates is inactive, and
    // then flush never creates sonic.
    return inputSampleRate != -1
        && (Math.abs(speed - 1f) >= 0.01f
            || Math.abs(pitch - 1f) >= 0.01f
            || outputSampleRate != inputSampleRate);
  }

}
