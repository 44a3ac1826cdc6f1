package BriveVo;

/** Spreads scheduled times so that devices do not all call the server at the same moment. */
public final class RandomDelay {
    private RandomDelay() {
    }

    /** The offset in ms for a spread of spreadSec seconds and a random fraction in [0, 1). */
    public static long spread(long spreadSec, double fraction) {
        if (spreadSec <= 0) {
            return 0L;
        }
        return (long) (spreadSec * 1000.0d * fraction);
    }
}
