/*
 * A single Comparator for many element types, with the ordering chosen by the type given to the
 * constructor. Each case casts both arguments to its own type, so a comparator must only see
 * matching elements, or compare throws ClassCastException. The PermissionManagementActivity
 * constructor fixes the type at 14. The orderings cover air-quality items, files, ranges, map
 * entries, earthquake alerts and reports, views, byte arrays, ranked and positioned items,
 * permissions, menu items, Crashlytics attributes and purchase records.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.permission.PermissionManagementActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuItem;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

public final class ItemComparator implements Comparator {
    public final int type;

    public ItemComparator(final int type) {
        this.type = type;
    }

    /**
     * The activity argument only selects type 14 and is not stored.
     */
    public ItemComparator(final PermissionManagementActivity activity) {
        this.type = 14;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        // Any type not listed below, including 19 and values above 20, falls to the purchase-record
        // ordering by time.
        switch (this.type) {
            case 0: {
                final AirQualityDisplayItem first = (AirQualityDisplayItem)o;
                final AirQualityDisplayItem second = (AirQualityDisplayItem)o2;
                return first.locationText().compareTo(second.locationText());
            }
            case 1: {
                final AirQualityDisplayItem first = (AirQualityDisplayItem)o;
                final AirQualityDisplayItem second = (AirQualityDisplayItem)o2;
                // String.compareTo orders by UTF-16 code units, not by locale rules.
                return first.site.getSiteName().compareTo(second.site.getSiteName());
            }
            case 2: {
                final AirQualityDisplayItem first = (AirQualityDisplayItem)o;
                final AirQualityDisplayItem second = (AirQualityDisplayItem)o2;
                final String firstValue = first.valueText();
                final String secondValue = second.valueText();
                // "--" marks a missing value and sorts last
                if ("--".equals(firstValue) && "--".equals(secondValue)) {
                    return 0;
                }
                if ("--".equals(firstValue)) {
                    return 1;
                }
                if ("--".equals(secondValue)) {
                    return -1;
                }
                // The order is numeric when both values parse, so "9.5" sorts before "10". If
                // either fails to parse, text order is used, where "10" comes before "9.5".
                try {
                    return Double.compare(Double.parseDouble(firstValue), Double.parseDouble(secondValue));
                } catch (NumberFormatException e) {
                    return firstValue.compareTo(secondValue);
                }
            }
            // Same ordering as case 0.
            case 3: {
                final AirQualityDisplayItem first = (AirQualityDisplayItem)o;
                final AirQualityDisplayItem second = (AirQualityDisplayItem)o2;
                return first.locationText().compareTo(second.locationText());
            }
            // lastModified returns 0 for a file it cannot read, so such files come last.
            case 4: {
                // newest first
                return Long.compare(((File)o2).lastModified(), ((File)o).lastModified());
            }
            case 5: {
                // Reverse name order, so "b.log" sorts before "a.log".
                return ((File)o2).getName().compareTo(((File)o).getName());
            }
            case 6: {
                // Compares only the first prefixLength characters. A shorter name makes substring
                // throw StringIndexOutOfBoundsException.
                // Crashlytics event files: "event" and a 10-digit counter, 15 characters.
                final int length = "event".length() + 10;
                // Example: "event0000000123_a" and "event0000000124_b" are compared only on their
                // first 15 characters, so any text after the counter is ignored.
                return ((File)o).getName().substring(0, length).compareTo(((File)o2).getName().substring(0, length));
            }
            case 7: {
                final RangeEntry first = (RangeEntry)o;
                final RangeEntry second = (RangeEntry)o2;
                // Orders by start, then by end when starts are equal: [1,5] before [1,7] before
                // [2,3].
                final int compare = Float.compare(first.start, second.start);
                return compare == 0 ? Float.compare(first.end, second.end) : compare;
            }
            case 8: {
                // The swapped arguments give descending value order. Float.compare ranks NaN above
                // every number, so NaN values come first. A value that is not a Float throws
                // ClassCastException.
                return Float.compare((Float)((Map.Entry)o2).getValue(), (Float)((Map.Entry)o).getValue());
            }
            case 9: {
                final CWAEEW first = (CWAEEW)o;
                final CWAEEW second = (CWAEEW)o2;
                // A sent time of 0 or less falls back to t. Equal times then order by msgNo,
                // lowest first.
                final long firstTime = first.sent <= 0L ? first.t : first.sent;
                final long secondTime = second.sent <= 0L ? second.t : second.sent;
                final int compare = Long.compare(firstTime, secondTime);
                return compare == 0 ? Integer.compare(first.msgNo, second.msgNo) : compare;
            }
            case 10: {
                final EewHistoryEntry first = (EewHistoryEntry)o;
                final EewHistoryEntry second = (EewHistoryEntry)o2;
                // Highest intensity comes first; equal intensities order by earlier earthquake
                // time.
                final int compare = Float.compare(second.intensityScale, first.intensityScale);
                return compare == 0 ? Long.compare(first.earthquakeTimeMs, second.earthquakeTimeMs) : compare;
            }
            case 11: {
                // Ascending getZ, which is elevation plus translationZ.
                return Float.compare(((View)o).getZ(), ((View)o2).getZ());
            }
            case 12: {
                final byte[] first = (byte[])o;
                final byte[] second = (byte[])o2;
                // Shorter arrays come first whatever their content. Equal lengths compare bytes as
                // signed values, so (byte)0x80, which is -128, sorts before 0x01. The difference
                // always fits in an int.
                if (first.length == second.length) {
                    for (int i = 0; i < first.length; i++) {
                        if (first[i] != second[i]) {
                            return first[i] - second[i];
                        }
                    }
                    return 0;
                }
                return first.length - second.length;
            }
            case 13: {
                final RankedEntry first = (RankedEntry)o;
                final RankedEntry second = (RankedEntry)o2;
                // Orders by rank, then by subRank; Integer.compare avoids the overflow that
                // subtraction could cause.
                return first.rank != second.rank ? Integer.compare(first.rank, second.rank) : Integer.compare(first.subRank, second.subRank);
            }
            case 14: {
                final PermissionItem first = (PermissionItem)o;
                final PermissionItem second = (PermissionItem)o2;
                if (first.isGranted != second.isGranted) {
                    // Permissions that are not granted sort before granted ones.
                    return first.isGranted ? 1 : -1;
                }
                final int firstOrdinal = first.group.ordinal();
                // Group ordinals 0, 1 and 2 map to ranks 1, 2 and 3. Any later ordinal gets 99, so
                // those groups come last and tie with each other.
                final int firstRank = firstOrdinal != 0 ? firstOrdinal != 1 ? firstOrdinal != 2 ? 99 : 3 : 2 : 1;
                final int secondOrdinal = second.group.ordinal();
                final int secondRank = secondOrdinal != 0 ? secondOrdinal != 1 ? secondOrdinal != 2 ? 99 : 3 : 2 : 1;
                return Integer.compare(firstRank, secondRank);
            }
            case 15: {
                // Strongest shaking comes first, in descending intensity.
                return Double.compare(((QuakeReports.ShakingArea)o2).intensity, ((QuakeReports.ShakingArea)o).intensity);
            }
            case 16: {
                final Integer firstOrder = ((MenuItem)o).order;
                final Integer secondOrder = ((MenuItem)o2).order;
                // A null order counts as 0, so it sorts among explicit zeros and after negative
                // orders.
                return Integer.compare(firstOrder != null ? firstOrder.intValue() : 0, secondOrder != null ? secondOrder.intValue() : 0);
            }
            case 17: {
                // Crashlytics custom attributes, in key order.
                final CrashlyticsReport.CustomAttribute first = (CrashlyticsReport.CustomAttribute)o;
                final CrashlyticsReport.CustomAttribute second = (CrashlyticsReport.CustomAttribute)o2;
                return first.getKey().compareTo(second.getKey());
            }
            case 18: {
                final PositionedItem first = (PositionedItem)o;
                final PositionedItem second = (PositionedItem)o2;
                // Orders by position, then by index when positions are equal.
                return first.position != second.position ? Integer.compare(first.position, second.position) : Integer.compare(first.index, second.index);
            }
            case 20: {
                // Newest report first. originTime is "yyyy-MM-dd HH:mm:ss", so the text order is
                // the time order; a report without a time sorts last.
                final String first = ((QuakeReports.Report)o).originTime;
                final String second = ((QuakeReports.Report)o2).originTime;
                if (first == null || second == null) {
                    return first == null ? (second == null ? 0 : 1) : -1;
                }
                return second.compareTo(first);
            }
            default: {
                // Ascending purchase time, so the oldest record comes first.
                return Long.compare(((PurchaseRecord2)o).purchaseTime, ((PurchaseRecord2)o2).purchaseTime);
            }
        }
    }
}
