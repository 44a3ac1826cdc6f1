package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

/**
 * What the widget worker has for one town: the current conditions (null when none), their age in
 * ms and whether they are a stale cached copy because the fresh fetch failed.
 */
public final class FetchResult {
    public final TownNowItem item;
    public final long ageMillis;
    public final boolean stale;

    public FetchResult(TownNowItem item, long ageMillis, boolean stale) {
        this.item = item;
        this.ageMillis = ageMillis;
        this.stale = stale;
    }
}
