/*
 * Runs one of two ad actions for the activity held by an EewCoordinator, chosen by the mode fixed
 * at construction. Mode 0 requests the bottom banner at most once per activity. Other modes build
 * a CachingResolver holding the closest EEW reading's magnitude and local intensity plus a Place
 * for the alert location. They then request the exit full-page ad only when the coordinator's
 * FullPageConfig allows it. Every failure is reported through AppUtil.reportSafely and stops
 * there, so ad work never throws out of accept.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;
import com.drameto.ads.AdManager;

import java.util.function.Consumer;

public final class BroadcastPointCallback implements Consumer {
    public final int mode;
    public final EewCoordinator coordinator;

    public BroadcastPointCallback(EewCoordinator eewCoordinator, int mode) {
        this.mode = mode;
        this.coordinator = eewCoordinator;
    }

    @Override
    public final void accept(Object obj) {
        String value = (String) obj;
        // Mode 0 loads the bottom ad once; any other mode prepares the full-page ad shown on exit.
        switch (this.mode) {
            case 0:
                EewCoordinator eewCoordinator = this.coordinator;
                EEWActivity activity = eewCoordinator.activity;
                // No activity, a request already made, or a finishing activity all end here, which
                // keeps it to one banner request per activity instance.
                if (activity == null || activity.bottomAdRequested || activity.isFinishing()) {
                    return;
                }
                EEWActivity currentActivity = eewCoordinator.activity;
                // The flag is set before loading, so a load that throws still counts as requested
                // and is not retried on a later call.
                currentActivity.bottomAdRequested = true;
                try {
                    new AdBannerLoader(currentActivity).loadAd("BOTTOM_AD_PLACEMENT_ID", AdUnitIds.DEFAULT_BANNER);
                    return;
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("EEWActivity：底部廣告載入出錯（不影響警報）", e);
                    return;
                }
            default:
                FullPageConfig sourceState = this.coordinator.getSourceState();
                EEWActivity exitActivity = this.coordinator.activity;
                CachingResolver resolver;
                try {
                    // Stays EMPTY when AppUtil.errorReporter is null (as in AdBackgroundHelper) or
                    // ActivityLocationProvider construction throws; the resolver is still built
                    // either way.
                    ResourceLookup storageCaches = ResourceLookup.EMPTY;
                    if (AppUtil.errorReporter != null) {
                        try {
                            storageCaches = new ActivityLocationProvider(exitActivity);
                        } catch (Exception | Error ignored) {
                        }
                    }
                    resolver = new CachingResolver(storageCaches);
                    EEWProcessedData mClosestEewData = this.coordinator.findClosestEewData();
                    if (mClosestEewData != null) {
                        // Magnitude is cached only when the reading has original data; local
                        // intensity is checked separately below.
                        if (mClosestEewData.getOriginalData() != null) {
                            EEWMetricValue magnitude = EEWMetricValue.ofNumber(mClosestEewData.getMagnitude());
                            resolver.cache.put("magnitude", magnitude);
                        }
                        float intensityScale = mClosestEewData.getIntensityScale();
                        // A NaN or infinite intensity leaves no localIntensity entry rather than
                        // caching a non-finite number.
                        if (!Float.isNaN(intensityScale) && !Float.isInfinite(intensityScale)) {
                            EEWMetricValue localIntensity = EEWMetricValue.ofNumber(intensityScale);
                            resolver.cache.put("localIntensity", localIntensity);
                        }
                    }
                    Place place;
                    try {
                        ExpectedLocation location = LocationResolver.resolve(exitActivity);
                        String state = location.countyName;
                        String city = location.townName;
                        Double latitude = location.latitude;
                        Double longitude = location.longitude;
                        // Only the DEFAULT_FALLBACK source marks the place as a fallback; the
                        // county and town names become state and city.
                        boolean isFallback = location.source == LocationSourceType.DEFAULT_FALLBACK;
                        place = new Place(null, state, null, city, latitude, longitude, isFallback);
                    } catch (Exception | Error e) {
                        AppUtil.reportSafely("lIIlIIlIll" + "：離開後全頁：讀不到警報位置 ⇒ 當退回台北車站（有地點條件的不算）", e);
                        // When the location cannot be read, an all-null Place flagged as fallback
                        // is used instead, so the resolver is still set up.
                        place = new Place(null, null, null, null, null, null, true);
                    }
                    resolver.useFallback     = true;
                    resolver.fallbackValue = place;
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("lIIlIIlIll" + "：離開後全頁：組條件值出錯 ⇒ 用 App 平常的值", e);
                    // When building the conditions fails, request receives this null resolver.
                    resolver = null;
                }
                // The full-page ad is requested only with the seek bar enabled and the bottom
                // sheet disabled; otherwise nothing happens.
                if (sourceState.enableSeekBar && !sourceState.enableBottomSheet) {
                    try {
                        AdManager.getInstance("EXIT_FULL_PAGE_AD_PLACEMENT_ID").request(exitActivity, resolver);
                        // Set only after request returns without throwing.
                        sourceState.enableGroupButton = true;
                        return;
                    } catch (Exception | Error e) {
                        AppUtil.reportSafely("EEWExitFullPage：離開後全頁準備出錯（不影響警報）", e);
                        return;
                    }
                }
                return;
        }
    }
}
