package BriveVo;

/**
 * Turns a failed request's Throwable into the short reason given to an ApiCallback's onError,
 * the same text ApiClient reports: the throwable's message, or "null" when it has none.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String describe(Throwable error) {
        return String.valueOf(error.getMessage());
    }
}
