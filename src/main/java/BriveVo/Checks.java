package BriveVo;

/**
 * Precondition checks: each throws when its condition fails and otherwise lets the caller go on
 * (the not-null checks hand the value back). Messages may hold "%s" slots for the arguments.
 */
public final class Checks {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object arg, String template) {
        if (value == null) {
            throw new NullPointerException(fill(template, arg));
        }
        return value;
    }

    public static <T> T checkNotNullWithMessage(T value, String message) {
        return checkNotNull(value, message);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, String template, Object arg) {
        if (!condition) {
            throw new IllegalArgumentException(fill(template, arg));
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkCondition(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    // Puts the argument in the first "%s"; with no slot it goes in brackets at the end.
    private static String fill(String template, Object arg) {
        String text = String.valueOf(template);
        int slot = text.indexOf("%s");
        return slot < 0 ? text + " [" + arg + "]" : text.substring(0, slot) + arg + text.substring(slot + 2);
    }

    /** For a division or rounding asked to be exact (RoundingMode.UNNECESSARY). */
    public static void checkExact(boolean exact) {
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
