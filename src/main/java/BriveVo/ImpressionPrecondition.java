package BriveVo;

import com.drameto.ads.AdBannerView2;
import com.drameto.ads.AdEvent;
import com.drameto.ads.AdLevels;
import com.drameto.ads.AdUnitFile;

/**
 * A banner's ad stayed on screen long enough: records one impression for the request it was
 * armed under. Only house ads and AdMob fallbacks are recorded here (a plain AdMob ad reports its
 * own impression), only while that request is still current, impressions are not suppressed and
 * the ad's level is still allowed. A house ad's impression also counts toward its capPerDay.
 */
public final class ImpressionPrecondition implements FinishListener {
    public final AdBannerView2 view;
    public final String level;
    public final AdUnitFile.HouseAd house;
    public final AdRequestInfo request;
    public final Integer version;
    public final boolean unknownLevel;
    public final String showingUnitId;

    public ImpressionPrecondition(AdBannerView2 view, String level, AdUnitFile.HouseAd house, AdRequestInfo request,
            Integer version, boolean unknownLevel, String showingUnitId) {
        this.view = view;
        this.level = level;
        this.house = house;
        this.request = request;
        this.version = version;
        this.unknownLevel = unknownLevel;
        this.showingUnitId = showingUnitId;
    }

    @Override
    public final void onFinished() {
        if (view.currentRequest != request || view.suppressImpression || (house == null && !unknownLevel)) {
            return;
        }
        if (!AdLevels.allowsLevel(level, AdRuntime.canShowAds())) {
            return;
        }
        // Recorded once: a later re-visibility check of the same ad makes no second impression.
        view.suppressImpression = true;
        PendingEventQueue.addEvent(AdEvent.of("impression", request.id, System.currentTimeMillis())
                .source(house != null ? "house" : "admob", house != null ? house.id : showingUnitId)
                .version(version).level(level));
        if (house != null) {
            ConditionState.recordImpression(house.id);
        }
    }
}
