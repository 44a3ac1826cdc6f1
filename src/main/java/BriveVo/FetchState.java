package BriveVo;

/**
 * When a background fetch last ran (BackgroundTask2 kind 9 resets it to 0 so the next check
 * fetches again). No code of this project reads it yet.
 */
public final class FetchState {
    public static volatile long lastFetchMillis;

    private FetchState() {
    }
}
