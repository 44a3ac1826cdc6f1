package BriveVo;

/**
 * Converts an alert volume in percent to the MediaPlayer level: 0 % is silent, 100 % the stream's
 * full level; values outside 0..100 are clamped.
 */
public final class VolumeConverter {
    public static float percentToVolume(int percent) {
        return Math.max(0, Math.min(100, percent)) / 100f;
    }
}
