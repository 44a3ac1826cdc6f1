/*
 * Carries the arguments of one deferred ad load and runs one of two flows when executed as a
 * Runnable. The banner constructor sets mode 0: run re-checks that the banner still expects this
 * exact request, then restarts the impression timer, reports a failure, or hands the loaded list
 * to the banner. The native constructor sets mode 1: run keeps a previously chosen candidate only
 * if it is still valid, loads a new one otherwise, and posts the result to the controller's
 * main-thread handler. The untyped fields are shared by both modes and are cast back in run
 * according to mode.
 */
package BriveVo;

import android.content.Context;
import android.content.res.Configuration;

import com.drameto.ads.AdBannerView2;
import com.drameto.ads.AdRotation;
import com.drameto.ads.AdUnitFile;
import com.drameto.ads.AdContentManifest;
import com.drameto.ads.NativeAdController;
import com.drameto.ads.RotateStore;

import java.util.ArrayList;

public final class AdLoadTask implements Runnable {
    /**
     * These five fields hold different types per mode (for example list is the candidate list in
     * mode 0 and the resolver in mode 1), so run must cast them with the same mode the constructor
     * set.
     */
    public final Object holder;

    public final Object request;

    public final Object list;

    public final Object numberValue;

    public final Object adFile;

    public final boolean retry;

    public final String unitKey;

    public final int requestCode;
    public final int mode;

    public AdLoadTask(NativeAdController controller, AdLoadResult candidate, CachingResolver resolver, Context context, Configuration configuration, boolean retry, String unitKey, int requestCode) {
        this.mode = 1;
        this.holder = controller;
        this.request = candidate;
        this.list = resolver;
        this.numberValue = context;
        this.adFile = configuration;
        this.retry = retry;
        this.unitKey = unitKey;
        this.requestCode = requestCode;
    }

    public AdLoadTask(AdBannerView2 bannerView, int requestCode, AdRequestInfo requestInfo, ArrayList candidates, String unitKey, boolean retry, Integer number, AdUnitFile file) {
        this.mode = 0;
        this.holder = bannerView;
        this.requestCode = requestCode;
        this.request = requestInfo;
        this.list = candidates;
        this.unitKey = unitKey;
        this.retry = retry;
        this.numberValue = number;
        this.adFile = file;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdBannerView2 adBannerView = (AdBannerView2) this.holder;
                AdRequestInfo adRequestInfo = (AdRequestInfo) this.request;
                ArrayList loadedList = (ArrayList) this.list;
                Integer number = (Integer) this.numberValue;
                AdUnitFile adUnitFile = (AdUnitFile) this.adFile;
                // Stale tasks do nothing: the request id and the request object must both still
                // match the banner's current ones, and the banner must agree to refresh.
                if (this.requestCode == adBannerView.requestId && adBannerView.currentRequest == adRequestInfo && adBannerView.refreshIfVisible()) {
                    // When the rotation pick for this unit returns 1, no new request is started
                    // and only the impression timer is restarted.
                    if (loadedList != null && AdRotation.pickAdIndex(this.unitKey, loadedList) == 1) {
                        adBannerView.restartImpressionTimer(this.retry);
                        return;
                    }

                    // startRequest returns an int that both outcome calls below take as their
                    // first argument; a null list counts as a bad file.
                    int integerSystemTimeoutMs = adBannerView.startRequest(adRequestInfo, AdRuntime.getAdSystemTimeoutMs());
                    if (loadedList == null) {
                        adBannerView.handleRequestFailure(integerSystemTimeoutMs, "bad_file");
                    } else {
                        adBannerView.onAdsLoaded(integerSystemTimeoutMs, number, loadedList, adUnitFile, false, -1);
                    }

                    return;
                }

                return;
            default:
                NativeAdController andSetDefault = (NativeAdController) this.holder;
                AdLoadResult adCandidate = (AdLoadResult) this.request;
                ResourceLookup locale = (ResourceLookup) this.list;
                Context context = (Context) this.numberValue;
                Configuration localeList = (Configuration) this.adFile;
                String s = andSetDefault.slotId;
                AdLoadResult adCandidate1 = null;

                // Reuse the previously picked candidate only while it is still valid
                if (adCandidate != null) {
                    try {
                        if (adCandidate.adsOn != AdRuntime.canShowAds() || !NativeAdController.isStillValid(adCandidate, locale, AdContentManifest.getUnitCount(s), RotateStore.getRotate(s), System.currentTimeMillis(), locale != null ? locale : AdRuntime.getConditionFacts(context))) {
                            adCandidate = null;
                        }
                        adCandidate1 = adCandidate;
                    } catch (Exception | Error error) {
                        // On any exception or error the candidate is dropped, since adCandidate1
                        // is still null, so a fresh load follows.
                        AdRuntime.logAdError(s + " 看先挑的能不能用時出錯 ⇒ 重挑", error);
                    }
                }

                boolean retry = this.retry;
                if (adCandidate1 == null) {
                    adCandidate1 = NativeAdController.loadAd(context, andSetDefault.slotId, localeList, locale, retry, this.unitKey);
                }

                // The result, possibly null, is handed back on the main handler together with the
                // request code and retry flag.
                NativeAdController.mainHandler.post(new AdTaskRunnable(andSetDefault, this.requestCode, retry, adCandidate1));
                return;
        }
    }
}
