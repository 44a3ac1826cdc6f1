package BriveVo;

/**
 * Branch-free helpers for the Ed25519 arithmetic, so which value is chosen does not show in the
 * timing.
 */
public final class ConstantTimeOps {
    private ConstantTimeOps() {
    }

    /**
     * Copies in into output when icopy is 1 and leaves output as it is when icopy is 0. icopy must
     * be 0 or 1: the mask -icopy is then all ones or all zeros.
     */
    public static void copyConditional(long[] output, long[] in, int icopy) {
        long mask = -icopy;
        for (int i = 0; i < 10; i++) {
            output[i] ^= mask & (output[i] ^ in[i]);
        }
    }
}
