package BriveVo;

/** Reports a switch branch that the caller's values should never reach: always throws. */
public final class ErrorLogger2 {
    private ErrorLogger2() {
    }

    /** A value outside the cases the caller knows. */
    public static void reportUnreachable() {
        throw new IllegalStateException("unreachable: unknown case");
    }

    /** Same as {@link #reportUnreachable()}, under the name the session loader calls. */
    public static void unreachable() {
        reportUnreachable();
    }
}
