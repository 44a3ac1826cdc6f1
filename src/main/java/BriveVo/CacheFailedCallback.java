package BriveVo;

/**
 * Listener handed to an ad view; kind tells its host. Kind 10: the store's rewarded card
 * (StoreRewardedCard), told when the card is shown or hidden.
 */
public final class CacheFailedCallback implements ShopRewardListener {
    public final int kind;
    public final Object host;

    public CacheFailedCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /** The card's watch link was tapped: for the store's card (kind 10) the tap is logged as a store button press. */
    @Override
    public void notifyReward() {
        if (this.kind == 10) {
            AnalyticsEvents.logButtonPress("store_rewarded_watch", "store");
        }
    }
}
