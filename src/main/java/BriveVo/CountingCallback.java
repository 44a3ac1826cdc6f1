/*
 * Implements an ad event callback that reacts only to the closed event. It increments a shared hit
 * counter when the owner config enables event counting, and ignores every other event.
 */
package BriveVo;

public final class CountingCallback implements AdEventCallback {
    public final AdConfig2 owner;
    public final SessionStore store;

    public CountingCallback(AdConfig2 i, SessionStore ill) {
        this.owner = i;
        this.store = ill;
    }

    @Override
    public final void onAdClosed() {
        if (this.owner.countEvents) {
            SessionStore ill = this.store;
            // Locks the store first and the counter inside it. The increment is not atomic on its
            // own, so it depends on the counter lock.
            synchronized (ill.lock) {
                HitCounter hitCounter = ill.counter;
                synchronized (hitCounter.lock) {
                    hitCounter.count++;
                }
            }
        }
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onEvent(RewardItemStub rewardItemStub, String str, String str2) {
    }
}
