package BriveVo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

/** Arithmetic for media timestamps. */
public final class AudioMath {
    private AudioMath() {
    }

    /**
     * value · multiplier / divisor, rounded as roundingMode says, without overflowing on the way:
     * scale(3, 1000000, 48000, DOWN) is 62.
     */
    public static long scale(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValueExact();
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
