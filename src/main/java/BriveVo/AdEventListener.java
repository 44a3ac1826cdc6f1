/*
 * Listens to AdMob events for one AdView load attempt made by an AdBannerView2, identified by
 * requestIndex. Each callback first checks that the banner still holds this listener's AdView, so
 * events from a replaced view are dropped. Clicks, impressions and load outcomes are queued in
 * PendingEventQueue as AdEvent records tagged with the banner's current request id, the "admob"
 * source with adUnitId, and pendingVersion. A failed load either moves on to the next ad or
 * settles the banner, and a successful one marks the request filled or starts a new load.
 */
package BriveVo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.drameto.ads.AdEvent;

public final class AdEventListener extends AdListener {
    public final AdView adView;
    public final String adUnitId;
    /**
     * Reason carried into this attempt; when null and no house ad is loaded, a failure tries the
     * next ad, otherwise it becomes the settle reason, and on success it is passed to reportFill.
     */
    public final String failureReason;
    /**
     * Compared with banner.requestId so that only the listener of the latest request may settle
     * it.
     */
    public final int requestIndex;
    public final com.drameto.ads.AdBannerView2 banner;

    public AdEventListener(com.drameto.ads.AdBannerView2 adBannerView2, AdView adView, String str, int i, String str2) {
        this.adView = adView;
        this.adUnitId = str;
        this.requestIndex = i;
        this.failureReason = str2;
        this.banner = adBannerView2;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        if (this.banner.adView == this.adView) {
            com.drameto.ads.AdBannerView2 adBannerView2 = this.banner;
            AdRequestInfo adRequestInfo = adBannerView2.currentRequest;
            if (adRequestInfo != null) {
                PendingEventQueue.addEvent(AdEvent.of("click", adRequestInfo.id, System.currentTimeMillis()).source("admob", this.adUnitId).version(this.banner.pendingVersion));
            }
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (this.banner.adView != this.adView) {
            return;
        }
        com.drameto.ads.AdBannerView2 adBannerView2 = this.banner;
        AdRequestInfo adRequestInfo = adBannerView2.currentRequest;
        if (adRequestInfo != null) {
            AdEvent adEventVersion = AdEvent.of("admob_response", adRequestInfo.id, System.currentTimeMillis()).source("admob", this.adUnitId).version(this.banner.pendingVersion);
            adEventVersion.response(false, loadAdError.getCode());
            PendingEventQueue.addEvent(adEventVersion);
        }
        loadAdError.getMessage();
        // If loadingAd is already set, the failure is only recorded as an event and the banner's
        // state is left as it is.
        if (this.banner.loadingAd) {
            return;
        }
        this.banner.adViewLoading = false;
        // No reason and no house ad loaded is treated as a plain no-fill, so the banner tries the
        // next ad for this request.
        if (this.failureReason == null && !this.banner.houseAdLoaded) {
            this.banner.noFillPending = true;
            this.banner.assetFailReason = "no_fill";
            this.banner.tryNextAd(this.requestIndex);
            return;
        }
        int i = this.requestIndex;
        if (i != this.banner.requestId) {
            return;
        }
        // E.g. with failureReason null but houseAdLoaded true, the current request settles with
        // "timeout".
        this.banner.settleNothingAfterFallback(this.failureReason != null ? this.failureReason : "timeout");
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        if (this.banner.adView == this.adView) {
            com.drameto.ads.AdBannerView2 adBannerView2 = this.banner;
            AdRequestInfo adRequestInfo = adBannerView2.currentRequest;
            if (adRequestInfo != null) {
                PendingEventQueue.addEvent(AdEvent.of("admob_impression", adRequestInfo.id, System.currentTimeMillis()).source("admob", this.adUnitId).version(this.banner.pendingVersion));
            }
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        if (this.banner.adView != this.adView) {
            return;
        }
        com.drameto.ads.AdBannerView2 adBannerView2 = this.banner;
        AdRequestInfo adRequestInfo = adBannerView2.currentRequest;
        if (adRequestInfo != null) {
            AdEvent adEventVersion = AdEvent.of("admob_response", adRequestInfo.id, System.currentTimeMillis()).source("admob", this.adUnitId).version(this.banner.pendingVersion);
            adEventVersion.response(true, null);
            PendingEventQueue.addEvent(adEventVersion);
        }
        if (!this.banner.isBannerAllowed()) {
            this.banner.abandonRequest();
            return;
        }
        // When canShowAds is true the loaded view is dropped: the request is invalidated, the view
        // removed, the banner collapsed and a new load started.
        if (AdRuntime.canShowAds()) {
            this.banner.invalidateRequest();
            this.banner.removeExistingAdView();
            this.banner.collapse();
            this.banner.loadAd();
            return;
        }
        // Read before being set to true, so the visibility check below can tell a first load from
        // a repeat.
        boolean alreadyLoaded = this.banner.loadingAd;
        this.banner.loadingAd = true;
        this.banner.adViewLoading = false;
        this.banner.houseAdShowing = true;
        int i = this.requestIndex;
        // The settled flag makes fill reporting and the timer restart happen at most once per
        // request, and only for the current one.
        if (i == this.banner.requestId && !this.banner.settled) {
            this.banner.settled = true;
            this.banner.cancelTimeout();
            this.banner.reportFill("admob", this.adUnitId, this.banner.pendingVersion, this.failureReason);
            this.banner.restartImpressionTimer(true);
        }
        this.banner.refreshVisibility();
        if (!alreadyLoaded || this.banner.hiddenFlags == 0) {
            this.banner.checkVisibilityLater(true);
        }
    }
}
