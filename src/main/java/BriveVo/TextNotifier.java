package BriveVo;

/** Fails a builder whose required value was not set, naming it ("Null transportName"). */
public final class TextNotifier {
    private TextNotifier() {
    }

    public static void nullFailure(String message) {
        throw new NullPointerException(message);
    }
}
