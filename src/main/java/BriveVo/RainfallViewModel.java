/*
 * View model for rainfall readings. fetchData turns a RainfallAllData response into a sorted list
 * of per-site display items wrapped in a ShowDataState, createLoader supplies the
 * RainfallAllLoader that fetches that data, and isKindSupported limits the data kinds to the seven
 * rainfall ones. When no kind has been chosen, getSelectedKind falls back to RAINFALL_MINUTE_10,
 * the same kind defaultDataKind reports.
 */
package BriveVo;

import android.app.Application;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallSiteItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RainfallViewModel extends AbstractWeatherViewModel {

    public static final int DEFAULT_INDEX = 0;
    public final BooleanHolder stateHolder;

    public RainfallViewModel(Application application) {
        super(application);
        Objects.toString(application);
        new BooleanHolder(false);
        this.stateHolder = new BooleanHolder();
    }

    @Override // BriveVo.AbstractWeatherViewModel
    public final ShowDataState fetchData(Object obj, ShowDataKind kind, int i, SortKey sortKey, boolean descending) {
        List<RainfallDisplayItem> itemList;
        RainfallAllData rainfallData = (RainfallAllData) obj;
        Objects.toString(kind);
        // Missing data, or data that RainfallColors.hasSiteAndData rejects, yields a state with an
        // empty list, a placeholder request and an empty renderer instead of failing.
        if (rainfallData == null || !RainfallColors.hasSiteAndData(rainfallData)) {
            itemList = Collections.emptyList();
            ParsedRequest request = ParsedRequest.placeholder();
            ChartRenderer render = ChartRenderer.empty();
            return new ShowDataState(rainfallData, itemList, kind, 0, request, render);
        }
        ArrayList<RainfallDisplayItem> items = new ArrayList<>();
        Map<String, RainfallSiteItem> sites = rainfallData.getSite();
        Map<String, RainfallItem> dataMap = rainfallData.getData();
        // One item is built for each site, including sites with no entry in the data map; for
        // those, get returns null and the item carries a null reading.
        if (sites != null && dataMap != null) {
            for (RainfallSiteItem site : sites.values()) {
                RainfallItem data = dataMap.get(site.id);
                items.add(new RainfallDisplayItem(site, data, kind));
            }
        }
        // Callers receive the list already ordered by ItemComparator2, which is built from sortKey
        // and descending.
        Collections.sort(items, new ItemComparator2(sortKey, descending, 1));
        // The request records the data's single timestamp both as its time and as the only entry
        // of its list.
        ParsedRequest request2 = new ParsedRequest(0, rainfallData.getTime(), Collections.singletonList(rainfallData.getTime()));
        ArrayList<SortKey> columns = new ArrayList<>();
        columns.add(SortKey.LOCATION);
        columns.add(SortKey.SITE_NAME);
        columns.add(SortKey.VALUE);
        ChartRenderer render2 = buildChartRenderer(items);
        items.size();
        return new ShowDataState(rainfallData, items, kind, 0, request2, render2);
    }

    private ChartRenderer buildChartRenderer(List<RainfallDisplayItem> items) {
        ChartRenderer renderer = ChartRenderer.empty();
        // Value range of the items; computed but not passed to the renderer
        if (!items.isEmpty()) {
            items.size();
            double dMin = Double.MAX_VALUE;
            double dMax = Double.MIN_VALUE;
            for (RainfallDisplayItem item : items) {
                ShowDataKind itemKind = item.kind;
                RainfallItem rainfall = item.item;
                // Only items whose reading for their own kind exists and is non-negative count
                // toward the range. For example, values 2.5, -1 and 0 give a minimum of 0 and a
                // maximum of 2.5.
                if (rainfall != null && rainfall.getRainFallData(itemKind) != null) {
                    float f = item.getValue();
                    if (f >= 0.0f) {
                        dMin = Math.min(dMin, f);
                        dMax = Math.max(dMax, f);
                    }
                }
            }
        }
        // The renderer returned is always ChartRenderer.empty(), whatever the items hold.
        return renderer;
    }

    @Override // BriveVo.AbstractWeatherViewModel
    public final DataFetcher createLoader(Application application) {
        DataFetcher loader = new RainfallAllLoader(application);
        application.toString();
        Duration timeout = TimeoutConstants.AD_TTL;
        // The loader's timeout comes from TimeoutConstants.AD_TTL, converted to milliseconds.
        loader.timeoutMillis = timeout.toMillis();
        timeout.toString();
        return loader;
    }

    @Override // BriveVo.AbstractWeatherViewModel
    public final boolean isKindSupported(ShowDataKind kind) {
        // Any kind outside the seven rainfall kinds reports false.
        switch (kind) {
            case RAINFALL_MINUTE_10:
            case RAINFALL_HOUR_1:
            case RAINFALL_HOUR_3:
            case RAINFALL_HOUR_6:
            case RAINFALL_HOUR_12:
            case RAINFALL_HOUR_24:
            case RAINFALL_TODAY:
                return true;
            default:
                return false;
        }
    }

    @Override // BriveVo.AbstractWeatherViewModel
    public final ShowDataKind defaultDataKind() {
        return ShowDataKind.RAINFALL_MINUTE_10;
    }

    public final ShowDataKind getSelectedKind() {
        ShowDataKind dataKind = (ShowDataKind) this.kindState.get();
        if (dataKind != null) {
            return dataKind;
        }
        return ShowDataKind.RAINFALL_MINUTE_10;
    }
}
