package BriveVo;

/**
 * A state the app asks the rewarded card to show (e.g. "licensedThanks") until expiresAt
 * (elapsedRealtime; 0 = no end).
 */
public final class AdSignal {
    public final String state;
    public final long expiresAt;

    public AdSignal(String state, long expiresAt) {
        this.state = state;
        this.expiresAt = expiresAt;
    }
}
