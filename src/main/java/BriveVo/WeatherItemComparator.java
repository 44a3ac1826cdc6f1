/*
 * Orders WeatherNowDisplayItem objects: by station id when the sort field's ordinal is 0,
 * otherwise by the values of the chosen ShowDataKind. The sign is flipped for descending order.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

import java.util.Comparator;

public final class WeatherItemComparator implements Comparator {
    public final SortKey sortField;
    public final ShowDataKind dataKind;
    public final boolean ascending;
    public WeatherItemComparator(SortKey sortDirection,ShowDataKind dataKind,boolean ascending) {
        this.sortField = sortDirection;
        this.dataKind = dataKind;
        this.ascending = ascending;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // A null on either side compares as equal, so a null element does not cause an exception.
        if (obj == null || obj2 == null) {
            return 0;
        }
        WeatherNowDisplayItem item1 = (WeatherNowDisplayItem) obj;
        WeatherNowDisplayItem item2 = (WeatherNowDisplayItem) obj2;

        int iComparedValue;
        int ordinal = sortField.ordinal();
        switch (ordinal) {
            case 0:
                iComparedValue = item1.getStationId().compareTo(item2.getStationId());
                break;
            case 1:
            case 2:
                iComparedValue  = item1.compareByKind(item2,dataKind);
                break;
            default:
                iComparedValue  = item1.compareByKind(item2,dataKind);
                break;
        }

        // Example: ids "A" and "B" give -1 when ascending is true and 1 when it is false.
        return ascending ? iComparedValue : -iComparedValue;
    }
}
