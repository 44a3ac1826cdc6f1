package BriveVo;

/**
 * Throws the argument errors of the calendar helpers.
 */
public final class CryptoStatus {
    private CryptoStatus() {
    }

    // E.g. stem 1 and branch 2 give "天干 1 與地支 2 配不成對".
    public static void throwMismatch(int stem, int branch, String middle, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + stem + middle + branch + suffix);
    }
}
