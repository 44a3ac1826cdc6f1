/*
 * Duration packed into one long: the bits above the lowest hold the amount and the lowest bit the
 * unit, 0 for nanoseconds and 1 for milliseconds. plus stores nanoseconds while the total fits
 * about 4.6e12 ms either way and clamped milliseconds beyond that; compareValues orders values of
 * mixed units, convertTo unpacks to any TimeUnit, and toString prints days down to nanoseconds.
 */
package BriveVo;

import java.util.concurrent.TimeUnit;

public final class TimeSpan2 implements Comparable {
    public static final int ZERO = 0;
    public static final long INFINITE;
    public static final long NEG_INFINITE;
    public final long rawValue;

    static {
        int i = ThreadLocalPool.BASE;
        // The infinities are the millisecond extremes ±(2^62 - 1), stored with the millisecond
        // unit bit.
        INFINITE = (4611686018427387903L << 1) + 1;
        NEG_INFINITE = (-4611686018427387903L << 1) + 1;
    }

    public TimeSpan2(long j) {
        this.rawValue = j;
    }

    /**
     * Appends the whole part, then, for a non-zero fraction, a point and the fraction left-padded
     * with zeros to width, then the unit. Trailing zeros are trimmed, but with three or more
     * significant digits, or the flag set, digits run to a multiple of three. Examples at width 9:
     * whole 1 with 500000000 gives 1.5s; with 123400000 gives 1.123400s.
     */
    public static final void appendFraction(StringBuilder sb, int i, int i2, int i3, String str, boolean z) {
        sb.append(i);
        if (i2 != 0) {
            sb.append('.');
            String str2 = kotlin.text.StringsKt.padStart(String.valueOf(i2), i3, '0');
            int length = str2.length() - 1;
            int i7 = -1;
            // index of the last non-zero digit
            if (length >= 0) {
                while (true) {
                    int i8 = length - 1;
                    if (str2.charAt(length) != '0') {
                        i7 = length;
                        break;
                    } else if (i8 < 0) {
                        break;
                    } else {
                        length = i8;
                    }
                }
            }
            int i9 = i7 + 1;
            if (z || i9 >= 3) {
                sb.append(str2, 0, (i7 + 3) / 3 * 3);
            } else {
                sb.append(str2, 0, i9);
            }
        }
        sb.append(str);
    }

    /**
     * Same sign but different unit bits: plus uses milliseconds only outside the nanosecond range,
     * so the millisecond value is larger in magnitude and the unit-bit difference decides, negated
     * for negatives. Otherwise the raw longs compare directly, which orders amounts correctly
     * within one unit or across signs.
     */
    public static int compareValues(long j, long j2) {
        long j3 = j ^ j2;
        if (j3 >= 0 && (((int) j3) & 1) != 0) {
            int i = ((int) j & 1) - ((int) j2 & 1);
            if (j < 0) {
                return -i;
            }
            return i;
        } else if (j < j2) {
            return -1;
        } else {
            return j == j2 ? 0 : 1;
        }
    }

    /**
     * Adds a millisecond amount j and a nanosecond amount j2, keeping the sub-millisecond
     * remainder. Example: plus(1500, 250000) totals 1500 ms, in range, so it stores 1500250000 ns
     * as raw 3000500000; totals outside the range are clamped and stored as milliseconds.
     */
    public static final long plus(long j, long j2) {
        long j3 = j2 / 1000000;
        long j4 = j + j3;
        if (-4611686018426L <= j4 && j4 < 4611686018427L) {
            // Stored in nanoseconds: unit bit 0.
            return (j4 * 1000000 + (j2 - j3 * 1000000)) << 1;
        }
        // Stored in milliseconds: unit bit 1.
        return (NetworkInfoUtil.clamp(j4, -4611686018427387903L, 4611686018427387903L) << 1) + 1;
    }

    public static final boolean isInfinite(long j) {
        return j == INFINITE || j == NEG_INFINITE;
    }

    /**
     * Infinities map to Long.MAX_VALUE and Long.MIN_VALUE; other values unpack the amount in its
     * stored unit and let TimeUnit.convert truncate. Example: raw 3000500000 is 1500250000 ns,
     * which gives 1 in SECONDS.
     */
    public static final long convertTo(long j, TimeUnit unit) {
        if (j == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (j == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        // the lowest bit tells whether the value is stored in millis or nanos
        return unit.convert(j >> 1, ((int) j & 1) == 0 ? TimeUnit.NANOSECONDS : TimeUnit.MILLISECONDS);
    }

    @Override
    public final int compareTo(Object obj) {
        return compareValues(this.rawValue, ((TimeSpan2) obj).rawValue);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TimeSpan2) && this.rawValue == ((TimeSpan2) obj).rawValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    @Override
    public final String toString() {
        long j = this.rawValue;
        if (j == 0) {
            return "0s";
        }
        if (j == INFINITE) {
            return "Infinity";
        }
        if (j == NEG_INFINITE) {
            return "-Infinity";
        }
        boolean z = j < 0;
        StringBuilder sb = new StringBuilder();
        if (z) {
            sb.append('-');
        }
        if (j < 0) {
            // negate the value while keeping the unit bit
            j = (-(j >> 1) << 1) + ((int) j & 1);
            int base = ThreadLocalPool.BASE;
        }
        long convertTo = convertTo(j, TimeUnit.DAYS);
        int convertTo2 = isInfinite(j) ? 0 : (int) (convertTo(j, TimeUnit.HOURS) % 24);
        int convertTo3 = isInfinite(j) ? 0 : (int) (convertTo(j, TimeUnit.MINUTES) % 60);
        int convertTo4 = isInfinite(j) ? 0 : (int) (convertTo(j, TimeUnit.SECONDS) % 60);
        // Sub-second part in nanoseconds: a millisecond value gives its last three digits times
        // 1000000, a nanosecond value its remainder below 1000000000.
        int i = isInfinite(j) ? 0 : (int) (((int) j & 1) == 1 ? (j >> 1) % 1000 * 1000000 : (j >> 1) % 1000000000);
        boolean z2 = convertTo != 0;
        boolean z3 = convertTo2 != 0;
        boolean z4 = convertTo3 != 0;
        boolean z5 = convertTo4 != 0 || i != 0;
        int i2 = 0;
        if (z2) {
            sb.append(convertTo);
            sb.append('d');
            i2 = 1;
        }
        if (z3 || (z2 && (z4 || z5))) {
            int i3 = i2 + 1;
            if (i2 > 0) {
                sb.append(' ');
            }
            sb.append(convertTo2);
            sb.append('h');
            i2 = i3;
        }
        if (z4 || (z5 && (z3 || z2))) {
            int i4 = i2 + 1;
            if (i2 > 0) {
                sb.append(' ');
            }
            sb.append(convertTo3);
            sb.append('m');
            i2 = i4;
        }
        if (z5) {
            int i5 = i2 + 1;
            if (i2 > 0) {
                sb.append(' ');
            }
            // Whole seconds or any larger unit force seconds with a 9-digit fraction; otherwise
            // the sub-second part picks ms, us or ns. Example: raw 3000000 is 1500000 ns and
            // prints 1.5ms.
            if (convertTo4 != 0 || z2 || z3 || z4) {
                appendFraction(sb, convertTo4, i, 9, "s", false);
            } else if (i >= 1000000) {
                appendFraction(sb, i / 1000000, i % 1000000, 6, "ms", false);
            } else if (i >= 1000) {
                appendFraction(sb, i / 1000, i % 1000, 3, "us", false);
            } else {
                sb.append(i);
                sb.append("ns");
            }
            i2 = i5;
        }
        // i2 counts printed components; the opening parenthesis goes right after the leading
        // minus.
        if (z && i2 > 1) {
            sb.insert(1, '(').append(')');
        }
        return sb.toString();
    }
}
