package BriveVo;

import java.util.List;

/**
 * Argument-count checks of the tag script's built-in methods; a wrong count is an
 * IllegalArgumentException naming the method.
 */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkMinArgs(int min, String method, List<?> args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(method + " requires at least " + min + " parameters found " + args.size());
        }
    }

    public static void checkMaxArgs(int max, String method, List<?> args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(method + " requires at most " + max + " parameters found " + args.size());
        }
    }
}
