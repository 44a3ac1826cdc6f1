/*
 * Orders air-quality list items by one of three keys fixed at construction. Key 1 compares
 * location text, key 2 compares site names and key 3 compares the numeric indicator value that the
 * strategy for the adapter's current data kind extracts. Keys 2 and 3 put nulls last, and the
 * ascending flag never moves them. Any other key makes every pair compare equal.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.AirQualityIndicatorStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.IndicatorStrategyFactory;

import java.util.Comparator;

public final class AirQualityComparator implements Comparator {

    /**
     * 1 selects location text, 2 the site name and 3 the indicator value; any other number yields
     * 0 for every pair.
     */
    public final int sortKey;
    public final boolean ascending;
    public final WeatherListAdapter config;

    public AirQualityComparator(WeatherListAdapter configIn, int sortKeyIn, boolean ascendingIn) {
        this.sortKey = sortKeyIn;
        this.ascending = ascendingIn;
        this.config = configIn;
    }

    @Override
    public final int compare(Object first, Object second) {
        AirQualityDisplayItem o1 = (AirQualityDisplayItem) first;
        AirQualityDisplayItem o2 = (AirQualityDisplayItem) second;
        boolean asc = ascending;
        if (sortKey == 1) {
            String a = o1.locationText();
            String b = o2.locationText();
            return asc ? a.compareTo(b) : b.compareTo(a);
        }
        if (sortKey == 2) {
            String a2 = o1.site.getSiteName();
            String b2 = o2.site.getSiteName();
            // The null checks run before ascending is read, so an unnamed site sorts last in both
            // directions.
            if (a2 == null && b2 == null) return 0;
            if (a2 == null) return 1;
            if (b2 == null) return -1;
            return asc ? a2.compareTo(b2) : b2.compareTo(a2);
        }
        if (sortKey == 3) {
            // The strategy is looked up again on each comparison from the adapter's data field, so
            // a sort follows whatever data kind the adapter holds at that moment.
            AirQualityIndicatorStrategy strategy = IndicatorStrategyFactory.getStrategy((ShowDataKind) config.data);
            Double value1 = null;
            if (o1.item != null) {
                value1 = strategy.extractNumericValue(o1.item);
            }
            Double value2 = null;
            if (o2.item != null) {
                value2 = strategy.extractNumericValue(o2.item);
            }
            if (value1 == null && value2 == null) return 0;
            // For example, values 3.0 and null give -1 here, so the item with a value comes first
            // whether ascending is true or false.
            if (value1 == null) return 1;
            if (value2 == null) return -1;
            int result = Double.compare(value1, value2);
            return asc ? result : -result;
        }
        return 0;
    }
}
