/*
 * Copies audio and ad settings into a Bundle passed in as the result. App volume and mute state
 * are always written, the muv range only when the MUV_ENABLED config flag is on, and the remaining
 * short keys only when omitDetails is false.
 */
package BriveVo;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;

public final class AudioStateBundleWriter
implements ResultCallback8 {
    public final int adMode;
    public final float appVolume;
    public final boolean appMuted;
    public final boolean omitDetails;
    public final boolean muteAllowed;
    public final boolean soundPermitted;
    public final int muvMin;
    public final int muvMax;
    public final int muvValue;
    public final int rewardedIntervalViews;
    public final int rewardMode;

    /**
     * Parameter order differs from field order: callers pass muvValue before muvMin and muvMax,
     * and pass appVolume, appMuted and omitDetails last.
     */
    public AudioStateBundleWriter(int adMode, boolean muteAllowed, boolean soundPermitted, int muvValue, int muvMin, int muvMax, int rewardMode, int rewardedIntervalViews, float appVolume, boolean appMuted, boolean omitDetails) {
        this.adMode = adMode;
        this.muteAllowed = muteAllowed;
        this.soundPermitted = soundPermitted;
        this.muvValue = muvValue;
        this.muvMin = muvMin;
        this.muvMax = muvMax;
        this.rewardMode = rewardMode;
        this.rewardedIntervalViews = rewardedIntervalViews;
        this.appVolume = appVolume;
        this.appMuted = appMuted;
        this.omitDetails = omitDetails;
    }

    @Override
    public final void onResult(Object target) {
        Bundle bundle = (Bundle)target;
        ConfigKey configKey = ConfigKeys.MUV_ENABLED;
        // The flag value is cast to Boolean, so the config lookup must return one.
        if (((Boolean)zzba.zzc().l(configKey)).booleanValue()) {
            bundle.putInt("muv_min", this.muvMin);
            bundle.putInt("muv_max", this.muvMax);
        }
        bundle.putFloat("android_app_volume", this.appVolume);
        bundle.putBoolean("android_app_muted", this.appMuted);
        // With omitDetails true, the bundle gets only volume, mute and possibly the muv range.
        if (this.omitDetails) return;
        bundle.putInt("am", this.adMode);
        bundle.putBoolean("ma", this.muteAllowed);
        bundle.putBoolean("sp", this.soundPermitted);
        bundle.putInt("muv", this.muvValue);
        bundle.putInt("rm", this.rewardMode);
        bundle.putInt("riv", this.rewardedIntervalViews);
    }
}
