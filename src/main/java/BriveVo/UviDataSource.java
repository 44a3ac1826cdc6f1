/*
 * Turns a downloaded UVIAllData set into one time snapshot of per-station UV items, sorted on
 * request. fetchData picks the snapshot by index, falling back to the latest, and pairs every site
 * in the site table with that snapshot's reading. It sorts the pairs with ItemComparator2 and
 * packs them with the snapshot timestamps and a ChartRenderer over the fixed sort fields.
 * createLoader configures the ObserveDataLoader that fetches the data, and a missing list, site
 * table or snapshot yields emptyResult instead.
 */
package BriveVo;

import android.app.Application;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.UVIItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class UviDataSource extends AbstractWeatherViewModel {

    /**
     * Fixed order of sortable fields handed to every ChartRenderer built here; the list is
     * unmodifiable and shared.
     */
    public static final List<SortKey> sortFields;

    public final BooleanHolder loadingState;
    public final BooleanHolder dataState;
    public final BooleanHolder errorState;

    static {
        List<SortKey> temp = new ArrayList<>();
        temp.add(SortKey.LOCATION);
        temp.add(SortKey.SITE_NAME);
        temp.add(SortKey.VALUE);
        temp.add(SortKey.ADMINISTRATIVE_AREA);
        temp.add(SortKey.TIMESTAMP);
        sortFields = Collections.unmodifiableList(temp);
    }

    @Override
    public final ShowDataKind defaultDataKind() {
        // Only UVI is offered, matching isKindSupported.
        return ShowDataKind.UVI;
    }

    @Override
    public final boolean isKindSupported(ShowDataKind kind) {
        return kind == ShowDataKind.UVI;
    }

    public UviDataSource(Application application) {
        super(application);
        this.loadingState = new BooleanHolder(false);
        this.dataState = new BooleanHolder();
        this.errorState = new BooleanHolder();
    }

    @Override
    public final DataFetcher createLoader(Application application) {
        DataFetcher dataFetcher = new ObserveDataLoader(application, 1);

        // The loader times out after SIGNAL_TTL, expressed in milliseconds.
        long SIGNAL_TTL_millis = TimeoutConstants.SIGNAL_TTL.toMillis();
        dataFetcher.timeoutMillis = SIGNAL_TTL_millis;
        TimeoutConstants.SIGNAL_TTL.toString();

        // Math.max keeps both settings non-negative; with these constants the loader gets 3
        // retries and a 1000 ms retry delay.
        int finalMaxRetries = Math.max(0, 3);
        dataFetcher.retryCount = finalMaxRetries;

        long finalRetryDelayMs = Math.max(0L, 1000L);
        dataFetcher.retryDelay = finalRetryDelayMs;
        return dataFetcher;
    }

    public static ShowDataState emptyResult(ShowDataKind showKind, int timeIndex) {
        // The empty state carries no source data, no items, a zero first argument, a fixed
        // placeholder label and no timestamps, while passing the kind and index through.
        ParsedRequest parsedRequest = new ParsedRequest(0, "無資料", new ArrayList<>());
        ChartRenderer chartRenderer = new ChartRenderer(sortFields);
        return new ShowDataState(null, new ArrayList<>(),
                showKind, timeIndex, parsedRequest, chartRenderer);
    }

    @Override
    public final ShowDataState fetchData(
            Object raw, ShowDataKind showKind, int timeIndex, SortKey sortKey, boolean sortAscending) {
        UVIAllData allData = (UVIAllData) raw;

        String.format("processData: showKind=%s, timeIndex=%d, sortField=%s, ascending=%s", showKind, timeIndex, sortKey, sortAscending);

        // A missing or empty list, site table or snapshot gives an empty result instead of failing later.
        if (allData == null || allData.data == null || allData.data.isEmpty() || allData.site == null) {
            return emptyResult(showKind, timeIndex);
        }

        int finalTimeIndex;
        // Any out-of-range index, negative included, selects the last snapshot: with 5 snapshots
        // both -1 and 7 become 4.
        if (timeIndex >= 0 && timeIndex < allData.data.size()) {
            finalTimeIndex = timeIndex;
        } else {
            finalTimeIndex = allData.data.size() - 1; // Default to latest
        }

        UVIData currentTimeData = allData.data.get(finalTimeIndex);
        if (currentTimeData == null || currentTimeData.data == null) {
            // Uses the corrected index, so even an empty result reports a valid position.
            return emptyResult(showKind, finalTimeIndex);
        }

        Map<String, UVISiteItem> allSites = allData.site;
        Map<String, UVIItem> allStations = currentTimeData.data;

        List<UviDisplayItem> itemList = new ArrayList<>();
        // Iterating the site table means each non-null site gets an item even without a reading in
        // this snapshot, while readings for stations absent from the table are dropped.
        for (Map.Entry<String, UVISiteItem> entry : allSites.entrySet()) {
            String stationId = entry.getKey();
            UVISiteItem siteItem = entry.getValue();
            if (siteItem == null) continue;
            UVIItem stationData = allStations.get(stationId);
            itemList.add(new UviDisplayItem(siteItem, stationData));
        }


        itemList.size();

        Comparator<UviDisplayItem> comparator = new ItemComparator2(sortKey, sortAscending, 2);
        // Collections.sort is stable, so items the comparator ties keep their iteration order.
        Collections.sort(itemList, comparator);

        List<UVIData> timestamps = allData.data;
        List<String> timestampList = new ArrayList<>();
        for (UVIData item : timestamps) {
            String timestamp = item.time;
            // A null time becomes "Unknown" so the list keeps one entry per snapshot and its
            // indices match data.
            timestampList.add(timestamp != null ? timestamp : "Unknown");
        }

        String currentTimeStr = "無時間資訊";
        if (finalTimeIndex >= 0 && finalTimeIndex < timestampList.size()) {
            currentTimeStr = timestampList.get(finalTimeIndex);
        }

        // The first argument is the last snapshot index: 5 snapshots give 4.
        ParsedRequest parsedRequest = new ParsedRequest(timestamps.size() - 1, currentTimeStr, timestampList);
        ChartRenderer chartRenderer = new ChartRenderer(sortFields);



        if (!itemList.isEmpty()) {
            int maxValue = Integer.MIN_VALUE;
            int minValue = Integer.MAX_VALUE;

            for (UviDisplayItem item : itemList) {
                ShowDataKind boundKind = ShowDataKind.AQ_AQI;
                UVIItem uviItem = item.item;
                // Items without a reading, or without a UVI value, are left out of the min and max
                // scan.
                if (uviItem != null && uviItem.UVI != null) {
                    int value = item.getUviValue();

                    if (value > maxValue) {
                        maxValue = value;
                        item.getStationId();

                    }
                    if (value < minValue) {
                        minValue = value;
                        item.getStationId();

                    }
                }
            }

        }

        // The result keeps the raw data and the corrected index, not the requested one.
        ShowDataState result = new ShowDataState(allData,
                itemList, showKind, finalTimeIndex, parsedRequest, chartRenderer);

        String.format("Processed data: %d items, time=%s", itemList.size(), currentTimeData.time);
        return result;
    }



}
