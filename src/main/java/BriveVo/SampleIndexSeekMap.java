/*
 * Seek map over parallel arrays of sample times and byte offsets, where the same index refers to
 * the same sample. getSeekPoints finds the sample at or before a time and, if it does not land
 * exactly, pairs it with the next sample. getPositionForTime does the reverse lookup on the
 * offsets array. The stream always reports itself as seekable.
 */
package BriveVo;

/**
 * A {@link TimeSeekMap} mapping sample timestamps to byte offsets.
 */
public final class SampleIndexSeekMap implements TimeSeekMap {
    public final long durationUs;

    public final long[] offsets;
    public final long[] timesUs;

    public final long dataEnd;
    public final int maxInputSize;
    public SampleIndexSeekMap(long[] timesUs, long[] offsets, long durationUs, long dataEnd, int maxInputSize) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.dataEnd = dataEnd;
        this.maxInputSize = maxInputSize;

    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // The floor search picks the last sample whose time does not exceed the request, and that
        // sample is used as the first seek point.
        int targetSampleIndex = AudioMath.binarySearchFloor(timesUs, timeUs, true);
        long sampleTimeUs = timesUs[targetSampleIndex];
        SeekPoint seekPoint = new SeekPoint(sampleTimeUs, offsets[targetSampleIndex]);
        // When the request lands exactly, or there is no next sample, both points are the same.
        // For example, with times {0, 1000, 2000}, a request of 1500 gives index 1 and returns the
        // points for 1000 and 2000.
        if (sampleTimeUs >= timeUs || targetSampleIndex == timesUs.length - 1) {
            return new SeekPoints(seekPoint, seekPoint);

        } else {
            SeekPoint secondSeekPoint = new SeekPoint(timesUs[targetSampleIndex + 1], offsets[targetSampleIndex + 1]);
            return new SeekPoints(seekPoint, secondSeekPoint);

        }

    }

    @Override
    public final long getPositionForTime(long timeUs) {
        // The argument is a byte position despite its name. The search runs over offsets and
        // returns the time of the sample that starts at or before that position.
        int targetSampleIndex = AudioMath.binarySearchFloor(offsets, timeUs, true);
        return timesUs[targetSampleIndex];

    }

    @Override
    public final long getDurationUs() {
        return durationUs;

    }

    @Override
    public final boolean isSeekable() {
        return true;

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
