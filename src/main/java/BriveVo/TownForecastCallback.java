/*
 * Receives a loaded town forecast and, per mode, caches it in the ForecastManager under the key
 * and posts a successful ForecastResult to the holder. Mode 0 takes a current-conditions item as
 * it is. Mode 1, a week forecast, and any other mode, a two-day forecast, are first trimmed to
 * entries that end after now. If nothing remains, they are neither cached nor posted.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1Week;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1WeekItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town2Day;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town3HourItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class TownForecastCallback {
    /**
     * 0 selects current conditions, 1 the week forecast, and any other value the two-day forecast.
     */
    public final int mode;
    public final ForecastManager owner;
    public final String key;
    public final BooleanHolder resultHolder;

    public TownForecastCallback(ForecastManager forecastManager, String extra, String key, BooleanHolder booleanHolder, int mode) {
        this.mode = mode;
        this.owner = forecastManager;
        this.key = key;
        this.resultHolder = booleanHolder;
    }

    /**
     * This form always uses mode 0.
     */
    public TownForecastCallback(ForecastManager forecastManager, String key, BooleanHolder booleanHolder, String extra) {
        this.mode = 0;
        this.owner = forecastManager;
        this.key = key;
        this.resultHolder = booleanHolder;
    }

    /**
     * obj must have the type the mode expects or the cast throws ClassCastException; timestamp is
     * passed unchanged to both the cache and the result.
     */
    public final void onLoaded(long timestamp, Object obj) {
        switch (this.mode) {
            case 0:
                TownNowItem townNowItem = (TownNowItem) obj;
                this.owner.putCached(this.key, townNowItem, timestamp);
                this.resultHolder.set(new ForecastResult(ResultStatus.SUCCESS, townNowItem, null, true, timestamp));
                return;
            case 1:
                Town1Week town1Week = (Town1Week) obj;
                long currentTimeMillis = System.currentTimeMillis();
                // Keep only entries that have not ended yet; drop the forecast if none remain
                if (town1Week.getData() != null && !town1Week.getData().isEmpty()) {
                    ArrayList<Town1WeekItem> weekItems = new ArrayList<>();
                    Iterator<Town1WeekItem> it = town1Week.getData().iterator();
                    while (it.hasNext()) {
                        Town1WeekItem next = it.next();
                        // A null end time counts as 0 and an end equal to now fails the strict
                        // test, so both are dropped; with now 1000 and ends 900, 1000 and 1500,
                        // only 1500 is kept.
                        if (next != null && (next.getEndTime() != null ? next.getEndTime().getTime() : 0L) > currentTimeMillis) {
                            weekItems.add(next);
                        }
                    }
                    if (!weekItems.isEmpty()) {
                        // The filtered list replaces the data on the object passed in, so the
                        // caller's object is changed too.
                        town1Week.data = weekItems;
                    } else {
                        // When every entry has ended, nothing is cached and the holder keeps its
                        // previous value.
                        town1Week = null;
                    }
                } else {
                    town1Week = null;
                }
                if (town1Week != null) {
                    // The cache is written before the result is posted.
                    this.owner.putCached(this.key, town1Week, timestamp);
                    this.resultHolder.set(new ForecastResult(ResultStatus.SUCCESS, town1Week, null, true, timestamp));
                    town1Week.getData().size();
                    return;
                }
                return;
            default:
                Town2Day town2Day = (Town2Day) obj;
                long now = System.currentTimeMillis();
                boolean hasFutureItems = false;
                if (town2Day.getData() != null && !town2Day.getData().isEmpty()) {
                    ArrayList<Town3HourItem> hourItems = new ArrayList<>();
                    Iterator<Town3HourItem> hourIterator = town2Day.getData().iterator();
                    while (hourIterator.hasNext()) {
                        Town3HourItem hourItem = hourIterator.next();
                        // Same end-time rule as the week forecast: a null end counts as 0 and an
                        // end equal to now is dropped.
                        if (hourItem != null && (hourItem.getEndTime() != null ? hourItem.getEndTime().getTime() : 0L) > now) {
                            hourItems.add(hourItem);
                        }
                    }
                    if (!hourItems.isEmpty()) {
                        town2Day.data = hourItems;
                        hasFutureItems = true;
                    }
                }
                // Without any future entries the method returns without caching or posting, so the
                // holder keeps its old value.
                if (hasFutureItems) {
                    this.owner.putCached(this.key, town2Day, timestamp);
                    this.resultHolder.set(new ForecastResult(ResultStatus.SUCCESS, town2Day, null, true, timestamp));
                    town2Day.getData().size();
                    return;
                }
                return;
        }
    }
}
