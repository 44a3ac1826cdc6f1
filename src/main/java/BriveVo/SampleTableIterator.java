package BriveVo;

import com.google.android.gms.internal.ads.zzat;

/**
 * Walks the entries of one table while following the stsc table, which says how many samples
 * each run of entries holds. Each {@link #advance()} reads the next entry's value into
 * {@code sampleSize} and, at the start of a new run, updates {@code samplesPerChunk}.
 */
public final class SampleTableIterator {
    public final ByteReader stscTable;
    public final ByteReader sampleSizeTable;
    public final boolean useLongSizes;

    public final int sampleCount;
    public int sampleIndex;
    public long sampleSize;
    public int samplesPerChunk;

    public int remainingEntries;
    public int nextEntrySample;
    public SampleTableIterator(ByteReader stscTable, ByteReader sampleSizeTable, boolean useLongSizes) throws zzat {
        this.stscTable = stscTable;
        this.sampleSizeTable = sampleSizeTable;
        this.useLongSizes = useLongSizes;
        // Offset 12 skips the box's 4-byte size, 4-byte type and 4-byte version and flags,
        // reaching the entry count.
        sampleSizeTable.setPosition(12);
        this.sampleCount = sampleSizeTable.readUnsignedIntToInt();
        stscTable.setPosition(12);
        this.remainingEntries = stscTable.readUnsignedIntToInt();
        // stsc chunk numbers are 1-based. The first run must start at chunk 1, matching the
        // initial nextEntrySample of 0.
        JsonParser.checkConditionWithMessage("first_chunk must be 1", stscTable.readInt() == 1);
        // Starts at -1, so the first advance lands on entry 0. With zero entries, advance returns
        // false at once.
        this.sampleIndex = -1;

    }

    /**
     * Moves to the next entry, reading the next stsc run when its first entry is reached.
     * Returns false once all entries have been read.
     */
    public final boolean advance() {
        if (++sampleIndex == sampleCount) {
            return false;

        }

        sampleSize = useLongSizes ? sampleSizeTable.readLong() : sampleSizeTable.readUnsignedInt();
        if (sampleIndex == nextEntrySample) {
            samplesPerChunk = stscTable.readUnsignedIntToInt();
            // Skips the run's sample description index.
            stscTable.skipBytes(4);
            remainingEntries--;
            // Converts the next run's 1-based first chunk to a 0-based entry index; -1 never
            // matches after the last run. Example: runs starting at chunks 1 and 3 update
            // samplesPerChunk at entries 0 and 2.
            nextEntrySample = remainingEntries > 0 ? stscTable.readUnsignedIntToInt() - 1 : -1;

        }

        return true;

    }

}
