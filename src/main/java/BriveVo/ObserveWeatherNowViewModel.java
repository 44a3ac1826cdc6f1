/*
 * View model for current observed weather that turns a list of observation items into a sorted
 * display list for one chosen data kind. The result also carries a header title and a chart column
 * order. Its loader uses the cache lifetime as the timeout. The supported kinds are site plus six
 * measurement kinds. hasData reports whether the ui state holds a non-empty raw list.
 */
package BriveVo;

import android.app.Application;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ObserveWeatherNowItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ObserveWeatherNowViewModel extends AbstractWeatherViewModel {
    public final BooleanHolder liveData = new BooleanHolder(null);

    public ObserveWeatherNowViewModel(Application application) {
        super(application);
    }

    /**
     * Maps a kind to the item's matching getter; WN_WIND and WN_WIND_SPEED both read wind speed,
     * and any other kind, WN_SITE included, yields NaN.
     */
    public static float valueForKind(WeatherNowDisplayItem weatherNowDisplayItem, ShowDataKind showDataKind) {
        switch (showDataKind) {
            case WN_TEMP:
                return weatherNowDisplayItem.getTemperature();
            case WN_HUMD:
                return weatherNowDisplayItem.getHumidity();
            case WN_PRES:
                return weatherNowDisplayItem.getPressure();
            case WN_RAIN:
                return weatherNowDisplayItem.getRainfall();
            case WN_WIND:
            case WN_WIND_SPEED:
                return weatherNowDisplayItem.getWindSpeed();
            default:
                return Float.NaN;
        }
    }

    @Override // BriveVo.AbstractWeatherViewModel
    public final ShowDataState fetchData(Object obj, ShowDataKind showDataKind, int i, SortKey sortKey, boolean descending) {
        List list = (List) obj;
        Objects.toString(showDataKind);
        if (list == null || list.isEmpty()) {
            // A null or empty list yields a placeholder state with an empty display list that
            // still carries the original list, possibly null.
            return new ShowDataState(list, Collections.EMPTY_LIST, showDataKind, 0, ParsedRequest.placeholder(), ChartRenderer.empty());
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ObserveWeatherNowItem observeWeatherNowItem = (ObserveWeatherNowItem) it.next();
            // Null items are skipped, so the display list can be shorter than the raw list.
            if (observeWeatherNowItem != null) {
                arrayList.add(new WeatherNowDisplayItem(observeWeatherNowItem));
            }
        }
        // Sorted by the requested key for this kind, in the order set by descending.
        Collections.sort(arrayList, new WeatherItemComparator(sortKey, showDataKind, descending));
        arrayList.size();
        Objects.toString(sortKey);
        // The title comes from the first raw item, not the first sorted one, formatted as
        // year/month/day hour:minute.
        String formattedObservationTime = (list.isEmpty() || list.get(0) == null) ? null : ((ObserveWeatherNowItem) list.get(0)).getFormattedObservationTime("yyyy/MM/dd HH:mm");
        if (formattedObservationTime == null || formattedObservationTime.equals("--")) {
            // A null first item or a "--" time falls back to a fixed title.
            formattedObservationTime = "目前天氣";
        }
        List singletonList = Collections.singletonList("目前");
        ParsedRequest parsedRequest = new ParsedRequest(0, formattedObservationTime, singletonList);
        // Chart columns are ordered location, value, site name.
        ChartRenderer chartRenderer = new ChartRenderer(Arrays.asList(SortKey.LOCATION, SortKey.VALUE, SortKey.SITE_NAME));
        if (!arrayList.isEmpty()) {
            Iterator itemIterator = arrayList.iterator();
            int count = 0;
            float min = Float.MAX_VALUE;
            // Starting min at the largest float and max at its negative lets the first valid value
            // set both; for example, values 12, 25 and NaN give count 2, min 12, max 25.
            float max = -3.4028235E38f;
            while (itemIterator.hasNext()) {
                WeatherNowDisplayItem weatherNowDisplayItem = (WeatherNowDisplayItem) itemIterator.next();
                if (weatherNowDisplayItem.hasData(showDataKind)) {
                    float valueForKind = valueForKind(weatherNowDisplayItem, showDataKind);
                    // NaN values, such as those from an unmapped kind, are left out of count, min
                    // and max.
                    if (!Float.isNaN(valueForKind)) {
                        count++;
                        min = Math.min(min, valueForKind);
                        max = Math.max(max, valueForKind);
                    }
                }
            }
            if (count != 0) {
                Iterator valueIterator = arrayList.iterator();
                while (valueIterator.hasNext()) {
                    WeatherNowDisplayItem weatherNowDisplayItem2 = (WeatherNowDisplayItem) valueIterator.next();
                    if (weatherNowDisplayItem2.hasData(showDataKind)) {
                        valueForKind(weatherNowDisplayItem2, showDataKind);
                    }
                }
                arrayList.size();
            }
        }
        arrayList.size();
        // The raw list goes in as the state's key, which hasData later checks, and the sorted list
        // goes in as the display items.
        return new ShowDataState(list, arrayList, showDataKind, 0, parsedRequest, chartRenderer);
    }

    @Override // BriveVo.AbstractWeatherViewModel
    public final DataFetcher createLoader(Application application) {
        // The timeout is the cache lifetime converted to milliseconds.
        ObserveDataLoader observeDataLoader = new ObserveDataLoader(application, 2);
        Duration duration = TimeoutConstants.CACHE_TTL;
        observeDataLoader.timeoutMillis = duration.toMillis();
        duration.toString();
        return observeDataLoader;
    }

    @Override // BriveVo.AbstractWeatherViewModel
    public final ShowDataKind defaultDataKind() {
        return ShowDataKind.WN_SITE;
    }

    @Override // BriveVo.AbstractWeatherViewModel
    public final boolean isKindSupported(ShowDataKind showDataKind) {
        switch (showDataKind) {
            case WN_SITE:
            case WN_TEMP:
            case WN_HUMD:
            case WN_PRES:
            case WN_RAIN:
            case WN_WIND:
            case WN_WIND_SPEED:
                return true;
            default:
                return false;
        }
    }

    /**
     * True only when the ui state holds a result whose data is a ShowDataState with a non-empty
     * raw list; the display list is not checked, so a list of only null items still counts as
     * data.
     */
    public final boolean hasData() {
        ShowDataState showDataState;
        BooleanHolder booleanHolder = this.uiState;
        if (booleanHolder.get() != null) {
            showDataState = (ShowDataState) ((ForecastResult) booleanHolder.get()).data;
        } else {
            showDataState = null;
        }
        if (showDataState != null) {
            Object obj = showDataState.key;
            if (obj != null && !((List) obj).isEmpty()) {
                return true;
            }
            return false;
        }
        return false;
    }
}
