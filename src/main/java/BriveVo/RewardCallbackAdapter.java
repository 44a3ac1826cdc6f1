/*
 * Turns rewarded-ad callbacks into events on an EventSource: start and completion become singleton
 * events, and onResult builds a RewardedEvent. That event carries the reward plus the custom data
 * and user id copied from the config at construction.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzcct;

public final class RewardCallbackAdapter implements RewardListener {
    public final EventSource eventSource;
    public final zzcct reward;
    public final String customData;
    public final String userId;

    public RewardCallbackAdapter(EventSource eventSource, RewardedAdConfig config) {
        this.eventSource = eventSource;
        this.reward = config.reward;
        this.customData = config.customData;
        this.userId = config.userId;
    }

    @Override
    public final void onResult(zzcct zzcctVar) {
        // A reward set in the config takes precedence over the one passed in.
        zzcct zzcctVar2 = this.reward;
        if (zzcctVar2 != null) {
            zzcctVar = zzcctVar2;
        }
        String str;
        int amount;
        if (zzcctVar != null) {
            str = zzcctVar.type;
            amount = zzcctVar.amount;
        } else {
            // With neither reward present, the item falls back to an empty type and an amount of
            // 1.
            amount = 1;
            str = "";
        }
        RewardItemData rewardItem = new RewardItemData(str, amount);
        EventSource eventSource = this.eventSource;
        eventSource.dispatch(new RewardedEvent(rewardItem, this.customData, this.userId, 24, false));
    }

    @Override
    public final void zza() {
        this.eventSource.dispatch(RewardStartEvent.INSTANCE);
    }

    @Override
    public final void zzc() {
        this.eventSource.dispatch(RewardCompleteEvent.INSTANCE);
    }
}
