/*
 * Exposes one track group of a SampleStreamWrapper as a SampleStream, working on the wrapper's
 * shared sample queues, media chunks and event dispatcher. bindTrack must run once before any
 * read, turning trackIndex into the state that every other method branches on. readData drops
 * media chunks no enabled queue still needs and reports track format changes to listeners. It then
 * pulls either a format or one sample, with its encryption header decoded, from the bound queue.
 * skipData and isReady consult the same queue and the wrapper's loading and reset flags.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.List;

public final class TrackSampleStream implements SampleStream {

    public final SampleStreamWrapper sampleStream;
    public final int trackIndex;

    /**
     * -1 until bindTrack runs. Afterwards it is -2 when binding failed, -3 for an optional track
     * group with no sample queue, or else the bound queue's index in wrapper.sampleQueues.
     */
    public int state;

    public TrackSampleStream(SampleStreamWrapper sampleStream, int trackIndex) {
        this.sampleStream = sampleStream;
        this.trackIndex = trackIndex;
        state = -1;
    }

    /**
     * Resolves the track group to a sample queue and claims it by setting its entry in
     * sampleQueuesEnabledStates. The argument check makes a second call throw, since state is no
     * longer -1.
     */
    public void bindTrack() {
        ArrayUtils.checkArgument(state == -1);
        SampleStreamWrapper wrapper = sampleStream;
        int index = trackIndex;
        int queueIndex = wrapper.trackGroupToSampleQueueIndex[index];
        // No queue is mapped to this group: groups listed in optionalTrackGroups become -3, all
        // others -2.
        if (queueIndex == -1) {
            if (wrapper.optionalTrackGroups.indexOf(wrapper.trackGroups.groups[index]) != -1) {
                queueIndex = -3;
            } else {
                queueIndex = -2;
            }
        } else {
            boolean[] enabledStates = wrapper.sampleQueuesEnabledStates;
            // An already enabled queue is not shared: state becomes -2, which maybeThrowError then
            // reports.
            if (!enabledStates[queueIndex]) {
                enabledStates[queueIndex] = true;
            } else {
                queueIndex = -2;
            }
        }
        state = queueIndex;
    }

    /**
     * When binding failed (state -2), throws SampleQueueBindException with the sample MIME type of
     * the group's first format; otherwise defers to the wrapper's own error check.
     */
    @Override
    public void maybeThrowError() throws SampleQueueBindException {
        if (state == -2) {
            throw new SampleQueueBindException(sampleStream.trackGroups.groups[trackIndex].formats[0]
                    .sampleMimeType);
        }
        sampleStream.maybeThrowError();
    }

    /**
     * An optional group without a queue (-3) always counts as ready, even though readData gives it
     * nothing. A bound queue is ready once loading has finished, or when no reset is pending and
     * the queue holds an unread sample. State -1 and -2 give false.
     */
    @Override
    public boolean isReady() {
        return state == -3 || (hasValidState()
                && (sampleStream.loadingFinished || (!sampleStream.isPendingReset()
                && sampleStream.sampleQueues[state].metadataQueue.hasNextSample())));
    }

    /**
     * Returns how many samples were skipped; it is 0 when the state is not a queue index or a
     * reset is pending.
     */
    @Override
    public int skipData(long positionUs) {
        int skipCount = 0;
        if (hasValidState()) {
            SampleStreamWrapper wrapper = sampleStream;
            int queueIndex = state;
            if (!wrapper.isPendingReset()) {
                SampleQueue sampleQueue = wrapper.sampleQueues[queueIndex];
                if (wrapper.loadingFinished) {
                    SampleMetadataQueue metadataQueue = sampleQueue.metadataQueue;
                    long largestQueuedTimestampUs;
                    synchronized (metadataQueue) {
                        largestQueuedTimestampUs = metadataQueue.largestQueuedTimestampUs;
                    }
                    // When loading has finished and positionUs lies beyond the largest queued
                    // timestamp, every unread sample is skipped by moving the read position to the
                    // end; length 10 with readPosition 4 skips 6. Otherwise advanceTo decides, and
                    // its -1 counts as none skipped.
                    if (positionUs > largestQueuedTimestampUs) {
                        // Skip everything that is queued.
                        SampleMetadataQueue queue = sampleQueue.metadataQueue;
                        synchronized (queue) {
                            int length = queue.length;
                            skipCount = length - queue.readPosition;
                            queue.readPosition = length;
                            return skipCount;
                        }
                    }
                }
                int advanced = sampleQueue.advanceTo(positionUs, true, true);
                if (advanced != -1) {
                    skipCount = advanced;
                }
            }
        }
        return skipCount;
    }

    /**
     * Returns -5 after putting a format into formatHolder. Returns -4 after filling buffer, with a
     * sample or, once loading has finished and the queue is empty, only flags. Returns -3 when
     * nothing is available, which includes states that are not a queue index and a pending reset.
     */
    @Override
    public int readData(FormatHolder formatHolder, GrowableByteBuffer buffer,
                        boolean requireFormat) {
        if (hasValidState()) {
            SampleStreamWrapper wrapper = sampleStream;
            int queueIndex = state;
            if (!wrapper.isPendingReset()) {
                if (!wrapper.mediaChunks.isEmpty()) {
                    // Drop leading chunks that every enabled sample queue has read past.
                    int discardToIndex = 0;
                    // The last chunk is never dropped, since the loop stops at size - 1. With
                    // chunk uids 7, 8 and 9 and the only enabled queue peeking source 8, the loop
                    // stops at index 1, so only chunk 7 is removed.
                    while (discardToIndex < wrapper.mediaChunks.size() - 1) {
                        int chunkUid = wrapper.mediaChunks.get(discardToIndex).uid;
                        int queueCount = wrapper.sampleQueues.length;
                        boolean finishedReading = true;
                        for (int i = 0; i < queueCount; i++) {
                            if (wrapper.sampleQueuesEnabledStates[i]
                                    && wrapper.sampleQueues[i].peekSourceId() == chunkUid) {
                                finishedReading = false;
                                break;
                            }
                        }
                        if (!finishedReading) {
                            break;
                        }
                        discardToIndex++;
                    }
                    List chunks = wrapper.mediaChunks;
                    int sdkInt = Util.SDK_INT;
                    if (discardToIndex > chunks.size() || discardToIndex < 0) {
                        throw new IllegalArgumentException();
                    }
                    if (discardToIndex != 0) {
                        chunks.subList(0, discardToIndex).clear();
                    }
                    MediaChunk currentChunk = wrapper.mediaChunks.get(0);
                    Format trackFormat = currentChunk.trackFormat;
                    // A change in the leading chunk's format is posted to each listener through
                    // its handler. Storing the format afterwards sends the event once per change,
                    // not on every read.
                    if (!trackFormat.equals(wrapper.downstreamTrackFormat)) {
                        MediaSourceEventListener.EventDispatcher eventDispatcher = wrapper.eventDispatcher;
                        MediaSourceEventListener.MediaLoadData mediaLoadData = new MediaSourceEventListener.MediaLoadData(
                                1, wrapper.trackType, trackFormat, currentChunk.trackSelectionReason,
                                currentChunk.trackSelectionData, eventDispatcher.adjustMediaTime(currentChunk.startTimeUs),
                                -9223372036854775807L);
                        for (MediaSourceEventListener.EventDispatcher.ListenerAndHandler listenerAndHandler
                                : eventDispatcher.listenerAndHandlers) {
                            MediaSourceEventListener eventListener = listenerAndHandler.listener;
                            eventDispatcher.postOrRun(listenerAndHandler.handler,
                                    new DispatchTask(eventDispatcher, eventListener, mediaLoadData, 0));
                        }
                    }
                    wrapper.downstreamTrackFormat = trackFormat;
                }

                SampleQueue sampleQueue = wrapper.sampleQueues[queueIndex];
                boolean loadingFinished = wrapper.loadingFinished;
                long decodeOnlyUntilUs = wrapper.lastSeekPositionUs;
                SampleMetadataQueue metadataQueue = sampleQueue.metadataQueue;
                Format downstreamFormat = sampleQueue.downstreamFormat;
                SampleMetadataQueue.SampleExtrasHolder extrasHolder = sampleQueue.extrasHolder;
                int peekResult;
                // The peek runs under the metadata queue's monitor, the same one skipData locks,
                // so the read position and sample arrays are read and advanced in one step.
                synchronized (metadataQueue) {
                    if (!metadataQueue.hasNextSample()) {
                        // With no unread sample and loading finished, buffer.flags becomes 4 and
                        // -4 is returned without sample data. Before that, a known upstream format
                        // is reported as -5 when it differs from downstreamFormat or requireFormat
                        // is set.
                        if (loadingFinished) {
                            buffer.flags = 4;
                            peekResult = -4;
                        } else {
                            Format upstreamFormat = metadataQueue.upstreamFormat;
                            if (upstreamFormat != null && (requireFormat || upstreamFormat != downstreamFormat)) {
                                formatHolder.format = upstreamFormat;
                                peekResult = -5;
                            } else {
                                peekResult = -3;
                            }
                        }
                    } else {
                        int relativeIndex = metadataQueue.getRelativeIndex(metadataQueue.readPosition);
                        // A pending format wins over the sample. readPosition is not advanced, so
                        // the same sample is returned by a later call once this format has become
                        // downstreamFormat.
                        if (requireFormat || metadataQueue.formats[relativeIndex] != downstreamFormat) {
                            formatHolder.format = metadataQueue.formats[relativeIndex];
                            peekResult = -5;
                        } else if (buffer.data == null && buffer.bufferReplacementMode == 0) {
                            // The buffer only takes flags, so nothing is read.
                            peekResult = -3;
                        } else {
                            // Only metadata is taken here; the size, offset and crypto data left
                            // in extrasHolder tell the copy below where the sample's bytes lie.
                            buffer.timeUs = metadataQueue.timesUs[relativeIndex];
                            buffer.flags = metadataQueue.flags[relativeIndex];
                            extrasHolder.size = metadataQueue.sizes[relativeIndex];
                            extrasHolder.offset = metadataQueue.offsets[relativeIndex];
                            extrasHolder.cryptoData = metadataQueue.cryptoDatas[relativeIndex];
                            metadataQueue.readPosition++;
                            peekResult = -4;
                        }
                    }
                }

                int result;
                if (peekResult == -5) {
                    // Storing the reported format as downstreamFormat stops the same format from
                    // being returned again on the next read.
                    sampleQueue.downstreamFormat = (Format) formatHolder.format;
                    result = -5;
                } else if (peekResult == -4) {
                    if (!buffer.isEndOfStream()) {
                        // Samples earlier than the last seek position get the Integer.MIN_VALUE
                        // flag bit.
                        if (buffer.timeUs < decodeOnlyUntilUs) {
                            buffer.addFlag(Integer.MIN_VALUE);
                        }
                        // The header is parsed only when flag bit 1073741824 is set, and its
                        // length is taken off the sample at the end of this block.
                        if (buffer.getFlag(1073741824)) {
                            // Read the encryption data that precedes the sample.
                            SampleMetadataQueue.SampleExtrasHolder extras = sampleQueue.extrasHolder;
                            long offset = extras.offset;
                            sampleQueue.scratch.reset(1);
                            sampleQueue.readData(offset, sampleQueue.scratch.data, 1);
                            long position = offset + 1L;
                            byte signalByte = sampleQueue.scratch.data[0];
                            // The signal byte's top bit marks subsample encryption and its low
                            // seven bits give the IV size; 0x88, for example, means subsample
                            // encryption with an 8-byte IV.
                            boolean subsampleEncryption = (signalByte & 0x80) != 0;
                            int ivSize = signalByte & 0x7f;
                            CryptoInfo cryptoInfo = buffer.cryptoInfo;
                            // The 16-byte IV array is allocated once per buffer and reused; a
                            // shorter IV overwrites only its first ivSize bytes.
                            if (cryptoInfo.iv == null) {
                                cryptoInfo.iv = new byte[16];
                            }
                            sampleQueue.readData(position, cryptoInfo.iv, ivSize);
                            position += ivSize;
                            int subsampleCount;
                            // A 2-byte unsigned count precedes the subsample table; without
                            // subsample encryption the whole sample counts as one subsample.
                            if (subsampleEncryption) {
                                sampleQueue.scratch.reset(2);
                                sampleQueue.readData(position, sampleQueue.scratch.data, 2);
                                position += 2L;
                                subsampleCount = sampleQueue.scratch.readUnsignedShort();
                            } else {
                                subsampleCount = 1;
                            }
                            CryptoInfo bufferCryptoInfo = buffer.cryptoInfo;
                            int[] clearDataSizes = bufferCryptoInfo.numBytesOfClearData;
                            // The clear and encrypted size arrays of the previous sample are
                            // reused when they hold at least subsampleCount entries.
                            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                                clearDataSizes = new int[subsampleCount];
                            }
                            int[] encryptedDataSizes = bufferCryptoInfo.numBytesOfEncryptedData;
                            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                                encryptedDataSizes = new int[subsampleCount];
                            }
                            if (subsampleEncryption) {
                                // Each table entry is 6 bytes, a 2-byte clear size and then a
                                // 4-byte encrypted size, so 3 subsamples take 18 bytes.
                                int subsampleDataLength = subsampleCount * 6;
                                sampleQueue.scratch.reset(subsampleDataLength);
                                sampleQueue.readData(position, sampleQueue.scratch.data, subsampleDataLength);
                                position += (long) subsampleDataLength;
                                sampleQueue.scratch.setPosition(0);
                                for (int i = 0; i < subsampleCount; i++) {
                                    clearDataSizes[i] = sampleQueue.scratch.readUnsignedShort();
                                    encryptedDataSizes[i] = sampleQueue.scratch.readUnsignedIntToInt();
                                }
                            } else {
                                // With one subsample, everything after the header is encrypted: a
                                // 100-byte sample with an 8-byte IV has a 9-byte header and 91
                                // encrypted bytes.
                                clearDataSizes[0] = 0;
                                encryptedDataSizes[0] = extras.size - (int) (position - extras.offset);
                            }
                            TrackOutput.CryptoData cryptoData = extras.cryptoData;
                            CryptoInfo sampleCryptoInfo = buffer.cryptoInfo;
                            byte[] key = cryptoData.encryptionKey;
                            byte[] iv = sampleCryptoInfo.iv;
                            int mode = cryptoData.cryptoMode;
                            int encryptedBlocks = cryptoData.encryptedBlocks;
                            int clearBlocks = cryptoData.clearBlocks;
                            sampleCryptoInfo.numSubSamples = subsampleCount;
                            sampleCryptoInfo.numBytesOfClearData = clearDataSizes;
                            sampleCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
                            sampleCryptoInfo.key = key;
                            sampleCryptoInfo.iv = iv;
                            sampleCryptoInfo.mode = mode;
                            sampleCryptoInfo.encryptedBlocks = encryptedBlocks;
                            sampleCryptoInfo.clearBlocks = clearBlocks;
                            // The framework MediaCodec.CryptoInfo is filled only on API 16 and up,
                            // and its encryption pattern only on API 24 and up.
                            int sdkInt = Util.SDK_INT;
                            if (sdkInt >= 16) {
                                MediaCodec.CryptoInfo frameworkCryptoInfo = sampleCryptoInfo.frameworkCryptoInfo;
                                frameworkCryptoInfo.numSubSamples = subsampleCount;
                                frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
                                frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
                                frameworkCryptoInfo.key = key;
                                frameworkCryptoInfo.iv = iv;
                                frameworkCryptoInfo.mode = mode;
                                if (sdkInt >= 24) {
                                    CryptoInfo.PatternHolder patternHolder = sampleCryptoInfo.patternHolder;
                                    patternHolder.pattern.set(encryptedBlocks, clearBlocks);
                                    patternHolder.frameworkCryptoInfo.setPattern(patternHolder.pattern);
                                }
                            }
                            // Moving offset and size past the header leaves extrasHolder
                            // describing only the sample bytes. With offset 1000 and a 9-byte
                            // header, the copy starts at 1009 with size 91.
                            long extrasOffset = extras.offset;
                            int bytesRead = (int) (position - extrasOffset);
                            extras.offset = extrasOffset + bytesRead;
                            extras.size -= bytesRead;
                        }
                        // The copy walks the linked allocation nodes. Nodes ending at or before
                        // the start offset are skipped, then each step copies up to the end of the
                        // current node. A node ending at 1050 with 91 bytes from 1009 gives a
                        // 41-byte copy, then 50 bytes from the next node.
                        buffer.ensureSpaceForWrite(sampleQueue.extrasHolder.size);
                        SampleMetadataQueue.SampleExtrasHolder sampleExtras = sampleQueue.extrasHolder;
                        long absolutePosition = sampleExtras.offset;
                        ByteBuffer target = buffer.data;
                        int remaining = sampleExtras.size;
                        while (absolutePosition >= sampleQueue.readAllocationNode.endPosition) {
                            sampleQueue.readAllocationNode = sampleQueue.readAllocationNode.next;
                        }
                        while (remaining > 0) {
                            int toCopy = Math.min(remaining, (int) (sampleQueue.readAllocationNode.endPosition - absolutePosition));
                            SampleQueue.AllocationNode node = sampleQueue.readAllocationNode;
                            target.put(node.allocation.data, node.translateOffset(absolutePosition), toCopy);
                            remaining -= toCopy;
                            absolutePosition += (long) toCopy;
                            if (absolutePosition == sampleQueue.readAllocationNode.endPosition) {
                                sampleQueue.readAllocationNode = sampleQueue.readAllocationNode.next;
                            }
                        }
                    }
                    result = -4;
                } else if (peekResult == -3) {
                    result = -3;
                } else {
                    throw new IllegalStateException();
                }

                // Only the primary queue's format is merged with a track format. That is the track
                // format of the chunk whose uid matches the queue's next source id, or
                // upstreamTrackFormat when no chunk matches.
                if (result == -5 && queueIndex == wrapper.primarySampleQueueIndex) {
                    // Fill in the primary sample format from the track format of its chunk.
                    int chunkUid = wrapper.sampleQueues[queueIndex].peekSourceId();
                    int chunkIndex;
                    for (chunkIndex = 0; chunkIndex < wrapper.mediaChunks.size()
                            && wrapper.mediaChunks.get(chunkIndex).uid != chunkUid; chunkIndex++) {}
                    Format trackFormat = chunkIndex < wrapper.mediaChunks.size()
                            ? wrapper.mediaChunks.get(chunkIndex).trackFormat
                            : wrapper.upstreamTrackFormat;
                    formatHolder.format = ((Format) formatHolder.format).copyWithManifestFormatInfo(trackFormat);
                    return result;
                }
                return result;
            }
        }
        return -3;
    }

    /**
     * False for the three negative markers -1, -2 and -3, which leaves the sample queue index set
     * by bindTrack.
     */
    public final boolean hasValidState() {
        return state != -1
                && state != -3
                && state != -2;
    }
}
