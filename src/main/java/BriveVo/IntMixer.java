package BriveVo;

/**
 * Integer arithmetic of the obfuscated seed constants (MiscUtils.buildSeedBytes).
 */
public final class IntMixer {
    private IntMixer() {
    }

    /** a + b - c + d, wrapping on overflow like every int sum. */
    public static int combine(int a, int b, int c, int d) {
        return a + b - c + d;
    }
}
