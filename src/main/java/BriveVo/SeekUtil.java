package BriveVo;

/** Byte-position estimates for seeking in a stream searched between two known points. */
public final class SeekUtil {
    private SeekUtil() {
    }

    /**
     * Estimates the byte position of targetTime by linear interpolation between the floor and
     * ceiling (time, byte) points, moved back by one frame and by a twentieth of the bytes skipped
     * (better too early than too late: reading can skip forward but not rewind), and kept within
     * [floorByte, ceilingByte - 1]. When the two points are adjacent in bytes or in time, the
     * floor byte position is returned.
     */
    public static long computeSeekPosition(long targetTime, long floorTime, long ceilingTime, long floorByte, long ceilingByte, long bytesPerFrame) {
        if (floorByte + 1 >= ceilingByte || floorTime + 1 >= ceilingTime) {
            return floorByte;
        }
        float bytesPerTimeUnit = (float) (ceilingByte - floorByte) / (ceilingTime - floorTime);
        long bytesToSkip = (long) ((targetTime - floorTime) * bytesPerTimeUnit);
        long position = floorByte + bytesToSkip - bytesPerFrame - bytesToSkip / 20;
        return Math.max(floorByte, Math.min(position, ceilingByte - 1));
    }
}
