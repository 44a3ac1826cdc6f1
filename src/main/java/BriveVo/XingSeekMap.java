/*
 * Seek map driven by a 100-entry table of contents with values from 0 to 256. Each entry i gives
 * the scaled byte position at i percent of the duration. getSeekPoints turns a time into a byte
 * offset by interpolating in the table, and getPositionForTime inverts that with a floor search.
 * Without a table, the stream is not seekable, and both methods fall back to the first frame or to
 * time 0.
 */
package BriveVo;

/**
 * Maps frame position to playback position using Xing (Info) seek data.
 */
public final class XingSeekMap implements TimeSeekMap {
    public final long durationUs;

    public final long dataEnd;
    public final int maxInputSize;
    public final long dataStart;
    public final int frameSize;
    public final long dataSize;
    public final long[] tocTable;
    public XingSeekMap(long dataStart, int frameSize, long durationUs, int maxInputSize, long dataSize, long[] tocTable) {
        this.dataStart = dataStart;
        this.frameSize = frameSize;
        this.durationUs = durationUs;
        this.maxInputSize = maxInputSize;
        this.dataSize = dataSize;
        this.tocTable = tocTable;
        // A data size of -1 means unknown, so the end position is unknown as well.
        this.dataEnd = dataSize != -1 ? dataStart + dataSize : -1;

    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // Without a table, every seek goes to time 0 at the byte just after the first frame.
            SeekPoint seekPoint = new SeekPoint(0, dataStart + frameSize);
            return new SeekPoints(seekPoint, seekPoint);

        } else {
            // The request is clamped to the range from 0 to the duration before it is converted to
            // a percentage.
            timeUs = Math.max(0, Math.min(timeUs, durationUs));
            // Calculate the percentage into the song.
            double percent = (100d * timeUs) / durationUs;
            double offsetPercent = 0;
            if (percent <= 0d) {
                offsetPercent = 0d;

            } else if (percent >= 100d) {
                offsetPercent = 256d;

            } else {
                // Interpolate between the two nearest table entries.
                int index = (int) percent;
                double fa = tocTable[index];
                // Past the last entry, it interpolates toward 256, the end of the data.
                double fb = index < 99 ? tocTable[index + 1] : 256;
                offsetPercent = fa + (fb - fa) * (percent - index);

            }

            // Convert to a byte offset, clamped between the frame size and the last byte of data.
            double offsetDataFraction = offsetPercent / 256d;
            // For example, with a 1000000-byte size, 62/256 of the data rounds to 242188. The
            // result is kept between frameSize and dataSize-1.
            long clampedOffset = Math.max(frameSize, Math.min(Math.round(offsetDataFraction * dataSize), dataSize - 1));
            long nearestOffset = dataStart + clampedOffset;
            SeekPoint seekPoint = new SeekPoint(timeUs, nearestOffset);
            return new SeekPoints(seekPoint, seekPoint);

        }

    }

    @Override
    public final long getPositionForTime(long timeUs) {
        if (isSeekable()) {
            // The absolute position becomes an offset from the start of the data.
            timeUs -= this.dataStart;

        } else {
            return 0L;

        }

        // Positions within the first frame map to time 0.
        if (!(timeUs > this.frameSize)) {
            return 0L;

        }

        long[] toc = this.tocTable;
        // This rescales the offset to the table's 0 to 256 range, so it can be searched in toc.
        double fa = (timeUs * 256.0d) / this.dataSize;
        int i = AudioMath.binarySearchFloor(toc, (long) fa, true);
        // Entry i stands for i percent of the duration, and the next entry for i+1 percent.
        long faTime = (this.durationUs * i) / 100;
        long faTimeNext = (this.durationUs * (i + 1)) / 100;
        long faValue = toc[i];
        long faValueNext = i == 99 ? 256 : toc[i + 1];
        // Equal neighbouring entries would divide by zero, so the fraction is 0 and the time of
        // entry i is returned.
        double fb = faValue == faValueNext ? 0.0d : (fa - faValue) / (faValueNext - faValue);
        // The time is interpolated linearly within that one-percent span.
        return Math.round(fb * (faTimeNext - faTime)) + faTime;

    }

    @Override
    public final long getDurationUs() {
        return durationUs;

    }

    @Override
    public final boolean isSeekable() {
        return tocTable != null;

    }

    @Override
    public final long getDataEndPosition() {
        return dataEnd;

    }

    @Override
    public final int getMaxInputSize() {
        return maxInputSize;

    }

}
