/*
 * A sample opens in packetStarted only when the packet is data-aligned. consume reads the first
 * ten bytes into id3Header to learn the tag length, then streams bytes to output. packetFinished
 * commits the sample only if exactly that many bytes arrived. seek drops any partial sample, and
 * createTracks must run first because it sets output.
 */
package unnamed;

/**
 * Reads ID3 tags from elementary stream packets and outputs them as metadata samples.
 */
public final class Id3Reader implements StreamListener {

  /**
   * Ten-byte ID3v2 header: three magic bytes, two version bytes, a flags byte and a four-byte
   * synchsafe size.
   */
  public final DataBuffer id3Header;

  public SampleEncryption output;

  public boolean writingSample;
  public long sampleTimeUs;
  public int sampleSize;
  public int sampleBytesWritten;

  public Id3Reader() {
    id3Header = new DataBuffer(10);
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, DvbSubtitleInfo.TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    output = extractorOutput.track(idGenerator.getTrackId(), 4);
    output.format(Format.createSampleFormat(idGenerator.getFormatId(),
        "application/id3", null, -1, null));
  }

  @Override
  public void seek() {
    writingSample = false;
  }

  @Override
  public void packetStarted(long pesTimeUs, boolean dataAlignmentIndicator) {
    if (!dataAlignmentIndicator) {
      return;
    }
    // Start of a new sample: take the PES timestamp as the sample timestamp.
    writingSample = true;
    sampleTimeUs = pesTimeUs;
    sampleSize = 0;
    sampleBytesWritten = 0;
  }

  @Override
  public void consume(DataBuffer data) {
    if (!writingSample) {
      return;
    }

    int bytesAvailable = data.bytesLeft();
    if (sampleBytesWritten < 10) {
      // We're still reading the ID3 header.
      int headerRemaining = 10 - sampleBytesWritten;
      int canRead = Math.min(bytesAvailable, headerRemaining);
      // arraycopy leaves data's position unchanged, so the header bytes are also passed to output
      // below as part of the sample.
      System.arraycopy(data.data, data.position, id3Header.data, sampleBytesWritten, canRead);
      if (sampleBytesWritten + canRead == 10) {
        id3Header.setPosition(0);
        // "ID3"
        if (73 != id3Header.readUnsignedByte() || 68 != id3Header.readUnsignedByte()
            || 51 != id3Header.readUnsignedByte()) {
          writingSample = false;
          return;
        }
        id3Header.skipBytes(3); // version (2), flags (1)
        // The synchsafe size counts the tag after the header, so 10 is added; a size of 100 gives
        // a sampleSize of 110.
        sampleSize = 10 + id3Header.readSynchSafeInt();
      }
    }

    // Output the sample data.
    int bytesToOutput = Math.min(bytesAvailable, sampleSize - sampleBytesWritten);
    output.sampleData(data, bytesToOutput);
    sampleBytesWritten += bytesToOutput;
  }

  @Override
  public void packetFinished() {
    // A tag cut short, or one that failed the magic check, is dropped without sample metadata.
    if (!writingSample || sampleSize == 0 || sampleBytesWritten != sampleSize) {
      return;
    }

    output.sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null);
    writingSample = false;
  }
}
