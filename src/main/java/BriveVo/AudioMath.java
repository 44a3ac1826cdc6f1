package BriveVo;

import java.math.BigDecimal;
import java.math.RoundingMode;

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
}
