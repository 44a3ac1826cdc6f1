package BriveVo;

/**
 * Listener handed to an ad view; kind tells its host. Kind 10: the store's rewarded card
 * (StoreRewardedCard), told when the card is shown or hidden.
 */
public final class CacheFailedCallback {
    public final int kind;
    public final Object host;

    public CacheFailedCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
