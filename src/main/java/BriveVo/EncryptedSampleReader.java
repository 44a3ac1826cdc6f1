/*
 * Holds sample bytes in a linked list of chunks, and copies samples out of that list. Each chunk
 * covers an absolute byte range from start up to end and is backed by a pooled buffer. The static
 * readers walk the list from a given chunk to an absolute position and copy across chunk
 * boundaries. They return the chunk where copying stopped, so the next read can resume there.
 * decryptSample parses an optional encryption header into the sample's crypto state and
 * MediaCodec.CryptoInfo, then an optional size-prefixed split into main and supplemental data,
 * advancing the offset and size in donationSummary2 as each part is consumed; availableSpace grows
 * the list at the write end and trimBefore hands head chunks back to the pool.
 */
package BriveVo;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EncryptedSampleReader {

    public Object readChunk;

    public Object firstChunk;

    public Object allocator;

    /**
     * Absolute position of the next byte to write; availableSpace measures the room from here to
     * the end of writeChunk.
     */
    public long writePosition;

    public Object writeChunk;

    public Object spare;

    /**
     * Copies length bytes starting at absolute position into byteBuffer, which advances by the
     * same count; the first loop skips chunks that end at or before position, so the passed chunk
     * may be any chunk that does not start after position.
     */
    public static Chunk writeToBuffer(Chunk chunk, long position, ByteBuffer byteBuffer, int length) {
        while (position >= chunk.end) {
            chunk = (Chunk) chunk.next;
        }

        long offset = position;        // 当前读取的绝对位置
        int  remain = length;          // 还要写入的字节数

        while (remain > 0) {

            // ── 本次能写多少 ──────────────────────────────
            int bytes = Math.min(
                    remain,
                    (int) (chunk.end - offset)   // 不跨越 chunk 尾部
            );

            ChunkBuffer src = (ChunkBuffer) chunk.buffer;
            byte[] data = src.data;
            long chunkOffset = offset - chunk.start;
            byteBuffer.put(data, (int) chunkOffset, bytes);

            remain -= bytes;
            offset += bytes;

            // Moving to the next chunk once its end is reached keeps chunk.end - offset positive
            // on the next pass; e.g. chunk [0,100), offset 90, length 30 copies 10 bytes here,
            // then 20 from the next chunk.
            if (offset == chunk.end) {
                chunk = (Chunk) chunk.next;
            }
        }

        return chunk;             // 最后写入位置所处的 chunk
    }

    /**
     * Same walk as writeToBuffer but into a byte array filled from index 0; length - remain is the
     * array index reached so far.
     */
    public static Chunk readIntoArray(Chunk chunk, long position, byte[] target, int length) {
        while (position >= chunk.end) {
            chunk = (Chunk) chunk.next;
        }
        int remain = length;

        while (remain > 0) {
            int bytes = Math.min(remain, (int) (chunk.end - position));
            ChunkBuffer src = (ChunkBuffer) chunk.buffer;
            System.arraycopy(src.data, (int) (position - chunk.start), target, length - remain, bytes);
            remain -= bytes;
            position += bytes;
            if (position == chunk.end) {
                chunk = (Chunk) chunk.next;
            }
        }
        return chunk;
    }

    /**
     * Reads the sample at donationSummary2.offset spanning donationSummary2.size bytes, starting
     * the chunk search at chunk; offset and size are advanced past each header and, in the
     * size-prefixed case, past the main sample data.
     */
    public static Chunk decryptSample(Chunk chunk, SampleFlags sampleFlags, DonationSummary2 donationSummary2, ByteReader byteReader) {
        // Encrypted-sample header: one signal byte, the IV, then optionally a subsample count and
        // a subsample table.
        if (sampleFlags.hasFlag(1073741824)) {
            long sampleOffset = donationSummary2.offset;
            int subSampleCount = 1;

            byteReader.reset(1);

            Chunk afterSignal = readIntoArray(chunk, sampleOffset, byteReader.data, 1);

            long position = sampleOffset + 1;
            // 首位元組：最高位表示帶子樣本資訊，低 7 位是 IV 長度
            byte signalByte = byteReader.data[0];
            int subSampleBit = signalByte & 0x80;
            int ivSize = signalByte & 0x7f;


            CryptoSampleState cryptoSampleState = sampleFlags.cryptoState;

            byte[] currentIv = cryptoSampleState.iv;
            // The IV array is reused and zeroed, so an IV shorter than 16 bytes, say 8, leaves the
            // trailing 8 bytes zero rather than holding bytes from the previous sample.
            if (currentIv == null) {
                cryptoSampleState.iv = new byte[16];
            } else {
                Arrays.fill(currentIv, (byte) 0);
            }

            boolean hasSubSamples = subSampleBit != 0;

            chunk = readIntoArray(afterSignal, position, cryptoSampleState.iv, ivSize);


            position += ivSize;
            // The 2-byte count follows the IV; without it the sample is treated as a single
            // subsample.
            if (hasSubSamples) {
                byteReader.reset(2);
                chunk = readIntoArray(chunk, position, byteReader.data, 2);
                position += 2;
                subSampleCount = byteReader.readUnsignedShort();
            }


            int[] clearData = cryptoSampleState.numBytesOfClearData;
            // Arrays are reused when long enough, so they may be longer than subSampleCount;
            // numSubSamples tells how many entries count.
            if (clearData == null || clearData.length < subSampleCount) {
                clearData = new int[subSampleCount];
            }

            int[] encryptedData = cryptoSampleState.numBytesOfEncryptedData;
            if (encryptedData == null || encryptedData.length < subSampleCount) {
                encryptedData = new int[subSampleCount];
            }

            if (hasSubSamples) {
                // 每個子樣本 6 位元組：2 位元組明文長度 + 4 位元組密文長度
                int tableSize = subSampleCount * 6;
                // E.g. 3 subsamples need an 18-byte table, read right after the count.
                byteReader.reset(tableSize);
                chunk = readIntoArray(chunk, position, byteReader.data, tableSize);
                position += tableSize;
                byteReader.setPosition(0);
                for (int index = 0; index < subSampleCount; index++) {
                    clearData[index] = byteReader.readUnsignedShort();
                    encryptedData[index] = byteReader.readInt();
                }
            } else {
                clearData[0] = 0;
                // With no table, the rest of the sample is one encrypted run: size 1000 with an
                // 8-byte IV gives 1000 - 9 = 991 encrypted bytes, the 9 being the signal byte plus
                // the IV.
                encryptedData[0] = donationSummary2.size - ((int) (position - donationSummary2.offset));
            }
            EncryptionParams encryptionParams = (EncryptionParams) donationSummary2.cryptoData;
            String constant = StringConstants.value;
            byte[] key = encryptionParams.key;

            byte[] iv = cryptoSampleState.iv;

            int mode = encryptionParams.mode;
            int encryptedBlocks = encryptionParams.encryptedBlocks;
            int clearBlocks = encryptionParams.clearBlocks;

            // The same values go to the state's own fields and to its MediaCodec.CryptoInfo, whose
            // pattern is then set from the block counts.
            cryptoSampleState.numSubSamples = subSampleCount;
            cryptoSampleState.numBytesOfClearData = clearData;
            cryptoSampleState.numBytesOfEncryptedData = encryptedData;
            cryptoSampleState.key = key;
            cryptoSampleState.iv = iv;
            cryptoSampleState.mode = mode;
            cryptoSampleState.encryptedBlocks = encryptedBlocks;
            cryptoSampleState.clearBlocks = clearBlocks;
            MediaCodec.CryptoInfo cryptoInfo = cryptoSampleState.cryptoInfo;
            cryptoInfo.numSubSamples = subSampleCount;
            cryptoInfo.numBytesOfClearData = clearData;
            cryptoInfo.numBytesOfEncryptedData = encryptedData;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv;
            cryptoInfo.mode = mode;
            PatternHolder patternHolder = cryptoSampleState.patternHolder;
            MediaCodec.CryptoInfo.Pattern pattern = (MediaCodec.CryptoInfo.Pattern) patternHolder.pattern;
            pattern.set(encryptedBlocks, clearBlocks);
            ((MediaCodec.CryptoInfo) patternHolder.cryptoInfo).setPattern(pattern);

            // Skip the header just parsed: consumed counts the signal byte, IV, count and table,
            // and the same amount is removed from size.
            long startOffset = donationSummary2.offset;
            int consumed = (int) (position - startOffset);
            donationSummary2.offset = startOffset + consumed;
            donationSummary2.size -= consumed;
        }
        // Size-prefixed sample: a 4-byte length, that many bytes of main data, then all remaining
        // bytes as supplemental data.
        if (sampleFlags.hasFlag(268435456)) {
            byteReader.reset(4);
            Chunk afterSize = readIntoArray(chunk, donationSummary2.offset, byteReader.data, 4);
            int sampleSize = byteReader.readInt();
            donationSummary2.offset += 4;
            donationSummary2.size -= 4;
            sampleFlags.ensureCapacity(sampleSize);

            Chunk afterSample = writeToBuffer(afterSize, donationSummary2.offset, sampleFlags.data, sampleSize);

            donationSummary2.offset += (long) sampleSize;


            // What follows the main data goes to supplementalData, e.g. size 504 before the prefix
            // leaves 500, and sampleSize 420 leaves 80; the buffer is reused and cleared when
            // large enough.
            int remaining = donationSummary2.size - sampleSize;
            donationSummary2.size = remaining;
            ByteBuffer allocate = sampleFlags.supplementalData;
            if (allocate == null || allocate.capacity() < remaining) {
                allocate = ByteBuffer.allocate(remaining);
            } else {
                allocate.clear();
            }

            sampleFlags.supplementalData = allocate;
            return writeToBuffer(afterSample, donationSummary2.offset, allocate, donationSummary2.size);
        }
        // No size prefix: the whole remaining range is copied into the sample data.
        sampleFlags.ensureCapacity(donationSummary2.size);
        return writeToBuffer(chunk, donationSummary2.offset, sampleFlags.data, donationSummary2.size);
    }


    /**
     * Returns how many of length bytes fit in writeChunk; on a chunk without a buffer it first
     * takes one from the pool and links a new empty chunk starting at this chunk's end, so a
     * successor exists to move to. With end 100 and writePosition 90, a request of 30 yields 10.
     */
    public int availableSpace(int length) {
        Chunk chunk = (Chunk) writeChunk;
        if ((ChunkBuffer) chunk.buffer == null) {
            ChunkBuffer allocated = ((BufferPool) this.allocator).allocate();
            Chunk nextChunk = new Chunk(((Chunk) writeChunk).end);
            chunk.buffer = allocated;
            chunk.next = nextChunk;
        }
        return Math.min(length, (int) (((Chunk) writeChunk).end - this.writePosition));
    }

    /**
     * Frees each head chunk that ends at or before position, returning its buffer to the pool and
     * unlinking it; a position of -1 does nothing.
     */
    public void trimBefore(long position) {
        if (position != -1L) {
            Chunk first;
            while (true) {
                first = (Chunk) this.firstChunk;
                if (position < first.end) {
                    break;
                }
                ((BufferPool) this.allocator).release((ChunkBuffer) first.buffer);
                Chunk head = (Chunk) this.firstChunk;
                head.buffer = null;
                Chunk nextChunk = (Chunk) head.next;
                head.next = null;
                this.firstChunk = nextChunk;
            }

            // If readChunk pointed at a freed chunk, it is moved to the new head so reads do not
            // start in a released buffer.
            if (((Chunk) this.readChunk).start < first.start) {
                this.readChunk = first;
            }
            return;
        }
    }


}
