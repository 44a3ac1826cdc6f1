package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

/**
 * What the widget worker has for one town: the current conditions (null when none), their age in
 * ms and whether they are a stale cached copy because the fresh fetch failed. Also the result of
 * an ad-system fetch (ApiClient3.fetch): the body, whether it was the cached copy (not modified)
 * and the final URL after redirects.
 */
public final class FetchResult {
    public final TownNowItem item;
    public final long ageMillis;
    public final boolean stale;
    public final byte[] body;
    public final boolean notModified;
    public final String finalUrl;

    public FetchResult(TownNowItem item, long ageMillis, boolean stale) {
        this.item = item;
        this.ageMillis = ageMillis;
        this.stale = stale;
        this.body = null;
        this.notModified = false;
        this.finalUrl = null;
    }

    public FetchResult(byte[] body, boolean notModified, String finalUrl) {
        this.item = null;
        this.ageMillis = 0L;
        this.stale = false;
        this.body = body;
        this.notModified = notModified;
        this.finalUrl = finalUrl;
    }
}
