package BriveVo;

/**
 * Delta T (dynamical time minus universal time) for the lunar calendar, and a state check.
 */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    /**
     * Delta T in seconds for the middle of the given month, by the polynomials of Espenak and
     * Meeus (NASA eclipse tables). Years before 1600 use their long-term parabola.
     */
    public static double deltaTSeconds(int year, int month) {
        double y = year + (month - 0.5) / 12.0;
        double t;
        if (y < 1600.0) {
            double u = (y - 1820.0) / 100.0;
            return -20.0 + 32.0 * u * u;
        }
        if (y < 1700.0) {
            t = y - 1600.0;
            return 120.0 - 0.9808 * t - 0.01532 * t * t + t * t * t / 7129.0;
        }
        if (y < 1800.0) {
            t = y - 1700.0;
            return 8.83 + 0.1603 * t - 0.0059285 * t * t + 0.00013336 * t * t * t - Math.pow(t, 4) / 1174000.0;
        }
        if (y < 1860.0) {
            t = y - 1800.0;
            return 13.72 - 0.332447 * t + 0.0068612 * t * t + 0.0041116 * Math.pow(t, 3) - 0.00037436 * Math.pow(t, 4)
                    + 0.0000121272 * Math.pow(t, 5) - 0.0000001699 * Math.pow(t, 6) + 0.000000000875 * Math.pow(t, 7);
        }
        if (y < 1900.0) {
            t = y - 1860.0;
            return 7.62 + 0.5737 * t - 0.251754 * t * t + 0.01680668 * Math.pow(t, 3) - 0.0004473624 * Math.pow(t, 4)
                    + Math.pow(t, 5) / 233174.0;
        }
        if (y < 1920.0) {
            t = y - 1900.0;
            return -2.79 + 1.494119 * t - 0.0598939 * t * t + 0.0061966 * Math.pow(t, 3) - 0.000197 * Math.pow(t, 4);
        }
        if (y < 1941.0) {
            t = y - 1920.0;
            return 21.20 + 0.84493 * t - 0.076100 * t * t + 0.0020936 * Math.pow(t, 3);
        }
        if (y < 1961.0) {
            t = y - 1950.0;
            return 29.07 + 0.407 * t - t * t / 233.0 + Math.pow(t, 3) / 2547.0;
        }
        if (y < 1986.0) {
            t = y - 1975.0;
            return 45.45 + 1.067 * t - t * t / 260.0 - Math.pow(t, 3) / 718.0;
        }
        if (y < 2005.0) {
            t = y - 2000.0;
            return 63.86 + 0.3345 * t - 0.060374 * t * t + 0.0017275 * Math.pow(t, 3) + 0.000651814 * Math.pow(t, 4)
                    + 0.00002373599 * Math.pow(t, 5);
        }
        if (y < 2050.0) {
            t = y - 2000.0;
            return 62.92 + 0.32217 * t + 0.005589 * t * t;
        }
        double u = (y - 1820.0) / 100.0;
        if (y < 2150.0) {
            return -20.0 + 32.0 * u * u - 0.5628 * (2150.0 - y);
        }
        return -20.0 + 32.0 * u * u;
    }

    /** Throws IllegalStateException when the expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
