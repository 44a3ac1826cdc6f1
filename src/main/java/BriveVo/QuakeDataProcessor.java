/*
 * View model for earthquake reports that supports only the magnitude and intensity kinds, with
 * magnitude as the default. Its loader is a QuakeReportLoader. fetchData wraps each non-null
 * report in an EarthquakeDisplayItem and sorts the items by the requested key and direction. It
 * then scans them for the largest and smallest shown value and returns a ShowDataState with the
 * raw reports, the sorted items, a fresh ParsedRequest and a ChartRenderer built from the fixed
 * SORT_FIELDS list.
 */
package BriveVo;

import android.app.Application;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QuakeDataProcessor extends AbstractWeatherViewModel {
    /**
     * Four sort keys in a fixed order, shared read-only by every ChartRenderer this class creates.
     */
    public static final List SORT_FIELDS = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(SortKey.TIMESTAMP, SortKey.VALUE, SortKey.LOCATION, SortKey.ADMINISTRATIVE_AREA)));
    public final BooleanHolder listCache = new BooleanHolder();
    public final BooleanHolder sortCache = new BooleanHolder();

    public QuakeDataProcessor(Application application) {
        super(application);
    }

    @Override //AbstractWeatherViewModel
    public final DataFetcher createLoader(Application application) {
        return new QuakeReportLoader(application);
    }

    @Override //AbstractWeatherViewModel
    public final ShowDataState fetchData(Object data, ShowDataKind showKind, int timeIndex, SortKey sortField, boolean ascending) {
        // Unchecked cast: data must be a List of QuakeReports.Report, otherwise iteration fails
        // with a ClassCastException.
        List<QuakeReports.Report> reports = (List) data;
        String.format("processData: showKind=%s, timeIndex=%d, sortField=%s, ascending=%s", showKind, Integer.valueOf(timeIndex), sortField, Boolean.valueOf(ascending));
        // A null or empty list yields a state with null reports, no items and fresh request and
        // renderer objects.
        if (reports == null || reports.isEmpty()) {
            return new ShowDataState(null, new ArrayList(), showKind, timeIndex, new ParsedRequest(0, null, new ArrayList()), new ChartRenderer(SORT_FIELDS));
        }
        ArrayList<EarthquakeDisplayItem> items = new ArrayList();
        for (QuakeReports.Report report : reports) {
            // Null reports are dropped, so items can be shorter than reports.
            if (report != null) {
                items.add(new EarthquakeDisplayItem(report));
            }
        }
        items.size();
        reports.size();
        // The comparator for ordinal 2 depends on the view model's current kindState, not on the
        // showKind argument.
        ShowDataKind showDataKind = (ShowDataKind) kindState.get();
        // Choice is by enum declaration order, not by SORT_FIELDS position. Ordinal 1 and any
        // ordinal above 4 leave the comparator null, so items keep their input order.
        int ordinal = sortField.ordinal();
        Comparator comparator = null;
        if (ordinal == 0) {
            comparator = Comparator.comparing(new QuakeDataRenderer(6));
        } else if (ordinal != 2) {
            if (ordinal == 3) {
                comparator = Comparator.comparing(new QuakeDataRenderer(7));
            } else if (ordinal == 4) {
                // This key is compared in reverse natural order, so ascending=true gives
                // descending keys (1,3,2 becomes 3,2,1) and ascending=false flips it back.
                comparator = Comparator.comparing(new QuakeDataRenderer(3), Collections.reverseOrder());
            } else {
                sortField.toString();
            }
        } else if (showDataKind == ShowDataKind.QUAKE_MAGNITUDE) {
            comparator = Comparator.comparing(new QuakeDataRenderer(4));
        } else {
            comparator = Comparator.comparing(new QuakeDataRenderer(5));
        }
        if (comparator != null) {
            if (ascending) {
                // Collections.sort is stable, so items with equal keys keep their report order.
                Collections.sort(items, comparator);
            } else {
                Collections.sort(items, Collections.reverseOrder(comparator));
            }
            items.size();
            sortField.toString();
        }
        ParsedRequest typedRequest = new ParsedRequest(0, null, new ArrayList());
        ChartRenderer<QuakeReports.Report> chartRenderer = new ChartRenderer<>(SORT_FIELDS);
        items.size();
        // Track the largest and smallest displayed value among the reports
        int size = items.size();
        // maxValue starts at 0 and minValue at Double.MAX_VALUE, so the first qualifying value
        // always sets minValue.
        double maxValue = 0.0;
        double minValue = Double.MAX_VALUE;
        int index = 0;
        while (index < size) {
            EarthquakeDisplayItem item = items.get(index);
            index++;
            QuakeReports.Report report = item.report;
            // Magnitude counts only when above 0, while intensity counts from 0 up. Any other kind
            // skips every item, for example intensities 0 and 2 give min 0 and max 2.
            if (showKind == ShowDataKind.QUAKE_MAGNITUDE ? QuakeReportUtils.getMagnitude(report) > 0.0F
                    : showKind == ShowDataKind.QUAKE_INTENSITY && QuakeReportUtils.getMaxIntensity(report) >= 0.0F) {
                // The float reading is widened to double before comparison.
                double value = showKind == ShowDataKind.QUAKE_MAGNITUDE ? QuakeReportUtils.getMagnitude(item.report) : QuakeReportUtils.getMaxIntensity(item.report);
                if (value > maxValue) {
                    item.toString();
                    maxValue = value;
                }
                if (value < minValue) {
                    item.toString();
                    minValue = value;
                }
            }
        }
        // The state keeps the original list, including any nulls, next to the filtered and sorted
        // items.
        ShowDataState baseState = new ShowDataState(reports, items, showKind, timeIndex, typedRequest, chartRenderer);
        String.format("Processed data: %d earthquake reports", Integer.valueOf(items.size()));
        return baseState;
    }

    @Override //AbstractWeatherViewModel
    public final ShowDataKind defaultDataKind() {
        return ShowDataKind.QUAKE_MAGNITUDE;
    }

    @Override //AbstractWeatherViewModel
    public final boolean isKindSupported(ShowDataKind kind) {
        // Only these two kinds are accepted. All others, including null, return false.
        return kind == ShowDataKind.QUAKE_MAGNITUDE || kind == ShowDataKind.QUAKE_INTENSITY;
    }
}
