/*
 * Turns a loaded set of air-quality snapshots into a sorted display state. fetchData picks one
 * time snapshot and pairs each site with that snapshot's reading. It sorts the pairs by the chosen
 * key and direction, then packs them with the list of every snapshot time. defaultDataKind and
 * isKindSupported limit which measurement kinds are offered, and createLoader builds the
 * observation loader with a short timeout.
 */
package BriveVo;

import android.app.Application;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySiteItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AirQualityViewModel extends AbstractWeatherViewModel {

    public static final int DEFAULT_SORT_INDEX = 0;

    public final BooleanHolder logger = new BooleanHolder(null);

    public AirQualityViewModel(Application application) {
        super(application);
        new BooleanHolder().setValue(ForecastResult.empty(""));
    }

    @Override
    public final ShowDataState fetchData(Object t, ShowDataKind sdk, int index, SortKey sortKey, boolean isSortAsc) {

        // The loaded object must be an AirQualityAllData or null; any other type throws
        // ClassCastException.
        AirQualityAllData data = (AirQualityAllData)t;

        List<AirQualityDisplayItem> itemList;
        // Missing or empty input still yields a usable state: an empty list, a placeholder request
        // and the three sort keys, with index passed through unchecked.
        if(null == data || null == data.site || null == data.data || data.data.isEmpty()) {
            itemList = Collections.emptyList();
            ParsedRequest x = ParsedRequest.placeholder();
            ArrayList<SortKey> sortKeys = new ArrayList<SortKey>();
            sortKeys.add(SortKey.LOCATION);
            sortKeys.add(SortKey.SITE_NAME);
            sortKeys.add(SortKey.VALUE);
            ChartRenderer minMaxValue = new ChartRenderer(sortKeys);
            return new ShowDataState(data, itemList, sdk, index, x, minMaxValue);
        }
        else {

            // An out-of-range index falls back to the last snapshot; with 5 snapshots, an index of
            // 7 or -1 becomes 4.
            if(index < 0 || index >= data.data.size()) {
                index = data.data.size() - 1;
            }
            AirQualityData item = data.data.get(index);
            HashMap<String, AirQualityItem> dataMap = item.data;

            // 1. Merge to List<AirQualityDisplayItem>
            itemList = new ArrayList<AirQualityDisplayItem>();
            for (AirQualitySiteItem site : data.site.values()) {

                // A site with no reading in this snapshot gets null here, but its display item is
                // still added, so every site appears in the list.
                AirQualityItem aqItem = dataMap.get(site.getId());

                AirQualityDisplayItem v = new AirQualityDisplayItem(site, aqItem, sdk);
                itemList.add(v);
            }

            Comparator<AirQualityDisplayItem> comparator;
            // The first three sort-key ordinals map to comparator modes 0 to 2, and every other
            // ordinal shares mode 3; sortKey must not be null.
            switch (sortKey.ordinal()) {
                case 0:
                    comparator = new ItemComparator(0);
                    break;
                case 1:
                    comparator = new ItemComparator(1);
                    break;
                case 2:
                    comparator = new ItemComparator(2);
                    break;
                default:
                    comparator = new ItemComparator(3);
                    break;
            }
            // Descending order uses the reversed comparator; Collections.sort is stable, so items
            // that compare equal keep their site-iteration order.
            if (!isSortAsc) {
                comparator = comparator.reversed();
            }
            Collections.sort(itemList, comparator);

            // 2. Merge to Parsed Request
            List<String> listTime = new ArrayList<String>();
            // Collects the time of every snapshot, in list order, so the request carries all
            // available times.
            for (AirQualityData x : data.data) {
                listTime.add(x.time);
            }
            // The first argument is always the last position rather than the chosen index; the
            // chosen snapshot's own time is passed separately.
            ParsedRequest x = new ParsedRequest(data.data.size()-1,
                    item.time, listTime);

            // 3. minMaxValue
            ArrayList<SortKey> sortKeys = new ArrayList<SortKey>();
            sortKeys.add(SortKey.LOCATION);
            sortKeys.add(SortKey.SITE_NAME);
            sortKeys.add(SortKey.VALUE);
            ChartRenderer minMaxValue = new ChartRenderer(sortKeys);
            // Starting at the opposite infinities lets the first parsed value replace both; if
            // nothing parses, both stay infinite.
            double max = Double.NEGATIVE_INFINITY;
            double min = Double.POSITIVE_INFINITY;

            for(AirQualityDisplayItem v : itemList) {
                // Items with no reading, or whose text is "--", are skipped before any parsing.
                boolean hasValue = (null != v.item);
                AirQualitySiteItem site = v.site;
                if(!hasValue) {
                    continue;
                }
                String valueText = v.valueText();
                if("--".equals(valueText)) {
                    continue;
                }
                try {
                    // Non-numeric text throws and is skipped by the catch below; for example, the
                    // texts "12", "--" and "35" give a min of 12 and a max of 35.
                    double value = Double.parseDouble(valueText);
                    if(value > max) {
                        max = value;
                        String maxSiteName = site.getSiteName();
                    }
                    if(value < min) {
                        min = value;
                        String minSiteName = site.getSiteName();
                    }
                }
                catch (NumberFormatException e) {
                    // 無効な valueText 文字列なら無視します。
                    continue;
                }
            }
            // The state carries the clamped index, which may differ from the one requested.
            return new ShowDataState(data, itemList, sdk, index, x, minMaxValue);
        }
    }

    @Override
    public final ShowDataKind defaultDataKind() {
        return ShowDataKind.AQ_AQI;
    }

    @Override
    public final boolean isKindSupported(ShowDataKind showDataKind) {
        // Only the thirteen air-quality kinds listed return true; a null kind throws from the
        // switch.
        boolean result = false;
        switch (showDataKind) {
            case AQ_AQI:
            case AQ_PM2_5:
            case AQ_PM2_5_AVG:
            case AQ_PM10:
            case AQ_PM10_AVG:
            case AQ_CO:
            case AQ_CO_8h:
            case AQ_O3:
            case AQ_O3_8h:
            case AQ_SO2:
            case AQ_NO2:
            case AQ_NO:
            case AQ_NOx: {
                result = true;
                break;
            }
            default: {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public final DataFetcher createLoader(Application application) {

        DataFetcher result = new ObserveDataLoader(application, 0);

        BooleanHolder loadErrorLiveData = new BooleanHolder();

        // タイムアウト設定
        Duration timeout = TimeoutConstants.SHORT_TTL;
        // The loader's timeout is stored in milliseconds, taken from the short duration constant.
        result.timeoutMillis = timeout.toMillis();
        String tStr = timeout.toString();
        loadErrorLiveData.setValue(ForecastResult.empty(""));

        return result;
    }
}
