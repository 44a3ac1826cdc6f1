package BriveVo;

import com.drameto.ads.AdBannerView2;
import com.drameto.ads.AdEvent;
import com.drameto.ads.AdLevels;
import com.drameto.ads.AdUnitFile;

/**
 * Runs the first time a banner's house ad (or AdMob fallback) is actually visible: records its
 * render event, while the request it was armed under is still current and the level allowed.
 */
public final class AdRenderTask implements Runnable {
    public final AdBannerView2 view;
    public final String level;
    public final AdRequestInfo request;
    public final AdUnitFile.HouseAd house;
    public final String showingUnitId;
    public final Integer version;

    public AdRenderTask(AdBannerView2 view, String level, AdRequestInfo request, AdUnitFile.HouseAd house,
            String showingUnitId, Integer version) {
        this.view = view;
        this.level = level;
        this.request = request;
        this.house = house;
        this.showingUnitId = showingUnitId;
        this.version = version;
    }

    @Override
    public final void run() {
        if (view.currentRequest != request || !AdLevels.allowsLevel(level, AdRuntime.canShowAds())) {
            return;
        }
        PendingEventQueue.addEvent(AdEvent.of("render", request.id, System.currentTimeMillis())
                .source(house != null ? "house" : "admob", house != null ? house.id : showingUnitId)
                .version(version).level(level));
    }
}
