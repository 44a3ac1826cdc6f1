package BriveVo;

/**
 * Argument and state checks that throw when a condition fails.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    // The template's %s takes the value, e.g. "the total ... (%s) ..." with 3000000000.
    public static void require(long value, String template, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }

    /** An ad layout's orientation: "portrait", "landscape" or "any"; anything else (null too) is invalid. */
    public static boolean isValidOrientation(String orientation) {
        return "portrait".equals(orientation) || "landscape".equals(orientation) || "any".equals(orientation);
    }
}
