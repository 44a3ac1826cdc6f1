/*
 * Runs off the main thread to do one of two ad-slot jobs, chosen by kind, then posts the outcome
 * as a runnable to NativeAdController's main handler. Kind 0 treats payload as a Configuration and
 * loads a candidate for the controller's slot. Every other kind treats payload as an AdSelection
 * and decides whether its house ad may play now. The constructor sets all fields once, and run
 * only reads them.
 */
package BriveVo;

import android.content.Context;
import android.content.res.Configuration;

import com.drameto.ads.AdUnitFile;

/**
 * Background task for an ad slot: kind 0 loads an ad candidate for a configuration; any other kind
 * checks whether a house ad may play now. The result is posted to the main handler.
 */
public final class AdPlaybackTask implements Runnable {
    public final int kind;
    public final com.drameto.ads.NativeAdController ad;
    public final Context context;
    public final Object payload;
    public final ResourceLookup config;
    /**
     * Goes unchanged to whichever runnable is posted; run never reads it otherwise.
     */
    public final int extra;

    public AdPlaybackTask(com.drameto.ads.NativeAdController ad, Context context, Object payload, CachingResolver config, int extra, int kind) {
        this.kind = kind;
        this.ad = ad;
        this.context = context;
        this.payload = payload;
        this.config = config;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                android.content.res.Configuration configuration = (android.content.res.Configuration) payload;
                com.drameto.ads.NativeAdController controller = ad;
                AdLoadResult candidate = com.drameto.ads.NativeAdController.loadAd(
                        context, ad.slotId, configuration, config, false, null);
                com.drameto.ads.NativeAdController.mainHandler.post(new TaskRunnable2(controller, config, extra, candidate, 4));
                return;
            }
            default: {
                com.drameto.ads.AdSelection selection = (com.drameto.ads.AdSelection) payload;
                com.drameto.ads.NativeAdController controller = ad;
                // Starts true, so the ad plays when there is no context or when the check fails,
                // rather than being blocked.
                boolean canPlay = true;
                if (context != null) {
                    try {
                        com.drameto.ads.AdUnitFile.HouseAd ha = selection.houseAd;
                        long now = System.currentTimeMillis();
                        // A supplied config takes priority; condition facts are fetched from the
                        // context only when config is null.
                        ResourceLookup ctx = (config != null) ? config : AdRuntime.getConditionFacts(context);
                        canPlay = com.drameto.ads.AdRotation.isInSchedule(ha.schedule, now)
                                && RuleHelper.matchesWhen(ha.when, ctx, now);
                    } catch (Exception | Error e) {
                        // Because Error is caught as well as Exception, any failure in the
                        // schedule or rule check leaves canPlay true and the result is still
                        // posted.
                        AdRuntime.logAdError(ad.slotId + " 看還能不能放時出錯 ⇒ 先照放", e);
                    }
                }
                com.drameto.ads.NativeAdController.mainHandler.post(new AdTaskRunnable(controller, extra, selection, canPlay));
            }
        }
    }
}
