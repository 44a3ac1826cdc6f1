/*
 * Builds a sorted display list of ERMI readings for one chosen time record, from a bundle holding
 * a site table and a time-ordered list of records. createLoader supplies an ErmiDataSource as the
 * fetcher. fetchData takes the raw bundle with a position, sort key and direction. It clamps the
 * position, pairs each site with its reading at that time, sorts the pairs, and packages every
 * record's time label for navigation. Only the ERMI data kind is accepted. onCleared runs the base
 * cleanup first, then reads the fetcher's holders inside a catch-all.
 */
package BriveVo;

import android.app.Application;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMISiteItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ErmiDataViewModel extends AbstractWeatherViewModel {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Starts as false, while pendingData starts with no value at all.
     */
    public final BooleanHolder isLoading = new BooleanHolder(Boolean.FALSE);
    public final BooleanHolder pendingData = new BooleanHolder(null);

    public ErmiDataViewModel(Application application) {
        super(application);
    }

    @Override
    public final DataFetcher createLoader(Application application) {
        // onCleared later casts the loader back to ErmiDataSource, so it depends on this concrete
        // type.
        return new ErmiDataSource(application);
    }

    @Override
    public final ShowDataKind defaultDataKind() {
        return ShowDataKind.ERMI;
    }

    @Override
    public final boolean isKindSupported(ShowDataKind kd) {
        return kd == ShowDataKind.ERMI;
    }

    @Override
    public final ShowDataState fetchData(Object o, ShowDataKind kind, int position, SortKey key, boolean descending) {
        final ERMIAllData lastEntity = (ERMIAllData) o;
        Objects.toString(kind);
        // If the bundle, its site table or its record list is missing, the result is an empty list
        // at position 0 with placeholder request and chart parts, rather than a failure.
        if (lastEntity == null || lastEntity.site == null || lastEntity.data == null) {
            return new ShowDataState(lastEntity, new ArrayList<>(), kind, 0, ParsedRequest.placeholder(), ChartRenderer.empty());
        }

        final int maxPosition = lastEntity.data.size() - 1;
        // Clamps the position into the valid record range: with 5 records, 7 becomes 4 and -3
        // becomes 0. With an empty list maxPosition is -1, so the result is still 0, and the size
        // checks below then yield an empty time and no items.
        final int safePosition = Math.max(0, Math.min(position, maxPosition));
        final String recordTime = safePosition < lastEntity.data.size() && lastEntity.data.get(safePosition) != null
                ? (lastEntity.data.get(safePosition).time != null ? lastEntity.data.get(safePosition).time : "")
                : "";

        final List<ErmiDisplayItem> items = new ArrayList<>();
        if (safePosition >= 0 && safePosition < lastEntity.data.size()) {
            final ERMIData ermiData = lastEntity.data.get(safePosition);
            if (ermiData != null) {
                // Each site with a non-null entry gets one item, even without a reading, so the
                // list length follows the site table rather than the record.
                for (Map.Entry<String, ERMISiteItem> entry : lastEntity.site.entrySet()) {
                    if (entry != null && entry.getValue() != null) {
                        final ERMISiteItem siteItem = entry.getValue();
                        ERMIItem measurement = null;
                        final String siteId = siteItem.SiteId;
                        // The reading is looked up by the site's SiteId, not by the map key. A
                        // site missing from this record keeps a null measurement.
                        if (ermiData.data != null && ermiData.data.containsKey(siteId)) {
                            measurement = ermiData.data.get(siteId);
                        }

                        items.add(new ErmiDisplayItem(siteItem, measurement));
                    }
                }
            }
        }

        Objects.toString(key);
        items.sort(new ItemComparator2(key, descending, 0));

        final List<String> timeList = new ArrayList<>();
        // Collects one label per record in record order, so an index into timeList matches a
        // position. Null records or times become empty strings.
        for (ERMIData e : lastEntity.data){
            timeList.add(e != null && e.time != null ? e.time : "");
        }

        // Carries the last valid index, the selected record's time and all labels, so callers can
        // step between records.
        final ParsedRequest req = new ParsedRequest(maxPosition, recordTime, timeList);
        final ChartRenderer cr = new ChartRenderer(Arrays.asList(SortKey.values()));

        double maxVal = Double.NEGATIVE_INFINITY;
        double minVal = Double.POSITIVE_INFINITY;
        for (ErmiDisplayItem it : items) {
            if (it.measurement != null && it.measurement.ERMI != null) {
                final double v = it.getErmiValue();
                if (v > maxVal) maxVal = v;
                if (v < minVal) minVal = v;
            }
        }

        // Returns the clamped position, not the requested one.
        return new ShowDataState(lastEntity, items, kind, safePosition, req, cr);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The loader is read once up front and used for every holder lookup below.
        final DataFetcher fetcher = loader;
        // Reads the current state of the holders; any failure is swallowed.
        try {
            final BooleanHolder state = uiState;
            if (state != null) {
                final ForecastResult current = (ForecastResult) state.getValue();
                if (current != null) {
                    Objects.toString(current.status);
                    final Object currentData = current.data;
                    if (currentData != null) {
                        ((ShowDataState) currentData).items.size();
                    }
                }
            }

            // Assumes the fetcher came from createLoader. Any other type throws
            // ClassCastException, which the catch below absorbs.
            final ErmiDataSource ermiSource = (ErmiDataSource) fetcher;
            final ForecastResult ermiAllResult = (ForecastResult) ermiSource.allData.getValue();
            if (ermiAllResult != null) {
                final Object allContent = ermiAllResult.data;
                Objects.toString(ermiAllResult.status);
                if (allContent != null) {
                    final ERMIAllData allEntity = (ERMIAllData) allContent;
                    (allEntity.site != null ? Integer.valueOf(allEntity.site.size()) : "null").toString();
                    (allEntity.data != null ? Integer.valueOf(allEntity.data.size()) : "null").toString();
                }
            }

            final ForecastResult sitesResult = (ForecastResult) ermiSource.sitesData.getValue();
            if (sitesResult != null) {
                final Object sitesContent = sitesResult.data;
                Objects.toString(sitesResult.status);
                if (sitesContent != null) {
                    ((List) sitesContent).size();
                }
            }

            final BooleanHolder allDataHolder = ermiSource.allData;
            if (allDataHolder.getValue() != null) {
                final Object allDataDetails = ((ForecastResult) allDataHolder.getValue()).data;
            }

            final ForecastResult sitesDetails = (ForecastResult) ermiSource.sitesData.getValue();
            if (sitesDetails != null) {
                final Object sitesDetailsContent = sitesDetails.data;
                if (sitesDetailsContent != null) {
                    ((List) sitesDetailsContent).isEmpty();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
