/*
 * A seek map for constant-bitrate streams that always reports itself seekable. getSeekPoints turns
 * a time into a byte position through the SeekTimeMapper, then passes that to
 * SeekUtil.computeSeekPosition along with the data range, the bytes per second and the frame size.
 */
package BriveVo;

public final class ConstantBitrateSeekMap implements SeekMap {
    public final long durationUs;
    public final long bytesPerSecond;
    public final long dataStartPosition;
    public final long dataEndPosition;
    public final long frameSize;
    public final SeekTimeMapper timeToPosition;

    public ConstantBitrateSeekMap(SeekTimeMapper mapper, long durationUs, long dataStartPosition, long dataEndPosition, long bytesPerSecond, long frameSize) {
        this.timeToPosition = mapper;
        this.durationUs = durationUs;
        this.dataStartPosition = dataStartPosition;
        this.dataEndPosition = dataEndPosition;
        this.bytesPerSecond = bytesPerSecond;
        this.frameSize = frameSize;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long position = this.timeToPosition.timeToPosition(timeUs);
        long rate = this.bytesPerSecond;
        long size = frameSize;
        SeekPoint seekPoint = new SeekPoint(timeUs, SeekUtil.computeSeekPosition(position, 0L, dataStartPosition, dataEndPosition, rate, size));
        // The same point is returned as both candidates, so a seek goes straight to the computed
        // position.
        return new SeekPoints(seekPoint, seekPoint);
    }
}
