package BriveVo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

/** Arithmetic for media timestamps. */
public final class AudioMath {
    /** Log tag of the media helpers. */
    public static final String TAG = "AudioMath";

    private AudioMath() {
    }

    /** The four-character name of an MP4 atom type: 0x66747970 is "ftyp". */
    public static String atomTypeName(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF)
                + (char) ((type >> 8) & 0xFF) + (char) (type & 0xFF);
    }

    /**
     * value · multiplier / divisor, rounded as roundingMode says, without overflowing on the way:
     * scale(3, 1000000, 48000, DOWN) is 62.
     */
    public static long scale(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValueExact();
    }

    /** Microseconds to milliseconds; the unset time (C.TIME_UNSET) stays unset. */
    public static long usToMs(long timeUs) {
        return com.google.android.exoplayer2.util.Util.usToMs(timeUs);
    }

    /** Duration of frames audio frames at sampleRate: 4800 frames at 48000 Hz are 100000 us. */
    public static long framesToDurationUs(int sampleRate, long frames) {
        return com.google.android.exoplayer2.util.Util.sampleCountToDurationUs(frames, sampleRate);
    }

    /**
     * Index of the last element below value (at or below it when inclusive) in the sorted array.
     * Among equal elements the first one counts. A value below every element gives 0, so the
     * index can always be used: binarySearchFloor({0, 1000, 2000}, 1500, true) is 1.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return Math.max(0, index);
    }
}
