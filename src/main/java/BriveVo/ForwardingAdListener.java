/*
 * Fans each ad callback out to whichever of four optional delegates handles it (interstitial,
 * overlayDelegate as a RewardedAdDelegate, app and video), skipping any that are null. The
 * delegate fields are public and start unset, so callers attach only the ones they need, and
 * events arriving before that are dropped. Within one callback the delegates are always called in
 * a fixed order. Several callbacks map to a differently named delegate method, and the empty
 * overrides ignore their events.
 */
package BriveVo;

import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;

public final class ForwardingAdListener implements AppEventListener, OnAdMetadataChangedListener, AdEventCallback, zza, AdLifecycleCallback, RewardedCallback, VideoCallback, zzr, AdImpressionListener, ConnectionStateListener {
    public final TaskQueue clickHandler;
    public AppDelegate appDelegate;
    public InterstitialDelegate interstitialDelegate;
    public RewardedAdDelegate overlayDelegate;
    public VideoDelegate videoDelegate;

    @Override
    public final void onAdClosed() {
        // Closing, like impressions and opening, reaches the interstitial delegate before the
        // rewarded one.
        InterstitialDelegate interstitialDelegate = this.interstitialDelegate;
        if (interstitialDelegate != null) {
            interstitialDelegate.onAdClosed();
        }
        RewardedAdDelegate rewardedAdDelegate = this.overlayDelegate;
        if (rewardedAdDelegate != null) {
            rewardedAdDelegate.onAdClosed();
        }
    }

    @Override
    public final void onAdFailed(zze zze) {
        // Failure goes to the rewarded delegate first, as onAdShowError, then to the interstitial
        // delegate's onAdFailed, both with the same zze.
        RewardedAdDelegate rewardedAdDelegate = this.overlayDelegate;
        if (rewardedAdDelegate != null) {
            rewardedAdDelegate.onAdShowError(zze);
        }
        InterstitialDelegate interstitialDelegate = this.interstitialDelegate;
        if (interstitialDelegate != null) {
            interstitialDelegate.onAdFailed(zze);
        }
    }

    @Override
    public final void onAdImpression() {
        InterstitialDelegate interstitialDelegate = this.interstitialDelegate;
        if (interstitialDelegate != null) {
            interstitialDelegate.onAdImpression();
        }
        RewardedAdDelegate rewardedAdDelegate = this.overlayDelegate;
        if (rewardedAdDelegate != null) {
            rewardedAdDelegate.onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded(zzt zzt) {
        // A load reaches three delegates, all given the same zzt: interstitial onAdLoaded,
        // rewarded onRewardChanged and video onAdLoaded.
        InterstitialDelegate interstitialDelegate = this.interstitialDelegate;
        if (interstitialDelegate != null) {
            interstitialDelegate.onAdLoaded(zzt);
        }
        RewardedAdDelegate rewardedAdDelegate = this.overlayDelegate;
        if (rewardedAdDelegate != null) {
            rewardedAdDelegate.onRewardChanged(zzt);
        }
        VideoDelegate videoDelegate = this.videoDelegate;
        if (videoDelegate != null) {
            videoDelegate.onAdLoaded(zzt);
        }
    }

    @Override
    public final void onAdOpened() {
        InterstitialDelegate interstitialDelegate = this.interstitialDelegate;
        if (interstitialDelegate != null) {
            interstitialDelegate.onAdOpened();
        }
        RewardedAdDelegate rewardedAdDelegate = this.overlayDelegate;
        if (rewardedAdDelegate != null) {
            rewardedAdDelegate.onAdOpened();
        }
    }

    @Override
    public final void onAdClicked() {
        // Clicks go only to the interstitial and app delegates; the rewarded and video delegates
        // never see them here.
        InterstitialDelegate interstitialDelegate = this.interstitialDelegate;
        if (interstitialDelegate != null) {
            interstitialDelegate.onAdClicked();
        }
        AppDelegate appDelegate = this.appDelegate;
        if (appDelegate != null) {
            appDelegate.onAdClicked();
        }
    }

    @Override
    public final void onAdMetadataChanged() {
        // Only the rewarded delegate receives metadata changes.
        RewardedAdDelegate rewardedAdDelegate = this.overlayDelegate;
        if (rewardedAdDelegate != null) {
            rewardedAdDelegate.onAdMetadataChanged();
        }
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        // App events reach only the interstitial delegate; with none set they are dropped.
        InterstitialDelegate interstitialDelegate = this.interstitialDelegate;
        if (interstitialDelegate != null) {
            interstitialDelegate.onAppEvent(str, str2);
        }
    }

    @Override
    public final void onEvent(RewardItemStub rewardItemStub, String str, String str2) {
        // Reward events with their item go only to the rewarded delegate.
        RewardedAdDelegate rewardedAdDelegate = this.overlayDelegate;
        if (rewardedAdDelegate != null) {
            rewardedAdDelegate.onEvent(rewardItemStub, str, str2);
        }
    }

    @Override
    public final void onReconnected() {
        // Reconnection completes only on the interstitial delegate.
        InterstitialDelegate interstitialDelegate = this.interstitialDelegate;
        if (interstitialDelegate != null) {
            interstitialDelegate.onReconnected();
        }
    }

    @Override
    public final void onReconnecting() {
        // Called on all four delegates in the order interstitial, app, rewarded, video.
        InterstitialDelegate interstitialDelegate = this.interstitialDelegate;
        if (interstitialDelegate != null) {
            interstitialDelegate.onReconnecting();
        }
        AppDelegate appDelegate = this.appDelegate;
        if (appDelegate != null) {
            appDelegate.onReconnecting();
        }
        RewardedAdDelegate rewardedAdDelegate = this.overlayDelegate;
        if (rewardedAdDelegate != null) {
            rewardedAdDelegate.onReconnecting();
        }
        VideoDelegate videoDelegate = this.videoDelegate;
        if (videoDelegate != null) {
            videoDelegate.onReconnecting();
        }
    }

    @Override
    public final void zzdV() {
        // The video-only callbacks zzdV, zzdW, zzdv, zzh and zzl pass straight to the same-named
        // VideoDelegate methods.
        VideoDelegate videoDelegate = this.videoDelegate;
        if (videoDelegate != null) {
            videoDelegate.zzdV();
        }
    }

    @Override
    public final void zzdW(int i) {
        VideoDelegate videoDelegate = this.videoDelegate;
        if (videoDelegate != null) {
            videoDelegate.zzdW(i);
        }
    }

    /**
     * This and the six overrides after it are empty, so those events go nowhere.
     */
    @Override
    public final void zzdo() {
    }

    @Override
    public final void zzdp() {
    }

    @Override
    public final void zzdq() {
    }

    @Override
    public final void zzdw() {
    }

    @Override
    public final void zzdx() {
    }

    @Override
    public final void zzdy() {
    }

    @Override
    public final void zzdz() {
    }

    @Override
    public final void zzdv() {
        VideoDelegate videoDelegate = this.videoDelegate;
        if (videoDelegate != null) {
            videoDelegate.zzdv();
        }
    }

    @Override
    public final void zzf() {
        // zzf and zze are forwarded only to the rewarded delegate's same-named methods.
        RewardedAdDelegate rewardedAdDelegate = this.overlayDelegate;
        if (rewardedAdDelegate != null) {
            rewardedAdDelegate.zzf();
        }
    }

    @Override
    public final void onAdPresented() {
        // Presentation is reported only to the interstitial delegate.
        InterstitialDelegate interstitialDelegate = this.interstitialDelegate;
        if (interstitialDelegate != null) {
            interstitialDelegate.onAdPresented();
        }
    }

    @Override
    public final void zzh() {
        VideoDelegate videoDelegate = this.videoDelegate;
        if (videoDelegate != null) {
            videoDelegate.zzh();
        }
    }

    @Override
    public final void zzl() {
        VideoDelegate videoDelegate = this.videoDelegate;
        if (videoDelegate != null) {
            videoDelegate.zzl();
        }
    }

    @Override
    public final void zze() {
        RewardedAdDelegate rewardedAdDelegate = this.overlayDelegate;
        if (rewardedAdDelegate != null) {
            rewardedAdDelegate.zze();
        }
    }

    public ForwardingAdListener() {
        // clickHandler is created once per listener as a TaskQueue built with 18 and this
        // listener; no delegate is set here.
        TaskQueue taskQueue = new TaskQueue(18, this);
        this.clickHandler = taskQueue;
    }
}
