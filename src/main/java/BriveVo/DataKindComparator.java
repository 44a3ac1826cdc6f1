/*
 * Orders observation rows for display, with the mode choosing the row type and the key choosing
 * the value compared. Modes 0 and 1 read the measurement named by a ShowDataKind and put larger
 * readings first by passing the second row's value to Double.compare before the first's. Mode 1
 * falls back to ascending name order for kinds without a numeric reading, and any other mode ranks
 * by an integer score function held in the key. A missing reading counts as the most negative
 * finite double, so it lands after every real value.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallItem;

import java.util.Comparator;
import java.util.HashMap;

/**
 * 依 mode 比較兩筆資料：
 * mode 0 雨量由大到小；mode 1 觀測值由大到小，其他種類依名稱排序；其他依分數由大到小。
 */
public final class DataKindComparator implements Comparator {
    /**
     * Selects the row type and ordering rule in compare: 0 rainfall rows, 1 current weather rows,
     * anything else score-based.
     */
    public final int mode;
    /**
     * A ShowDataKind in modes 0 and 1, a ToIntFunction scoring each row otherwise; its type is
     * only checked by the casts in compare.
     */
    public final Object key;

    public DataKindComparator(int i, Object obj) {
        this.mode = i;
        this.key = obj;
    }

    @Override
    public final int compare(Object o, Object o1) {
        int mode = this.mode;
        // Value used for a missing reading; being the lowest finite double, it lets every real
        // reading, even a negative one, sort ahead of a null when ordering descends.
        double lowest = -1.7976931348623157E308;
        // Zero means equal, which mode 0 returns when either row is null, and mode 1 when both
        // rows or both names are null.
        int result = 0;
        Object key = this.key;
        switch (mode) {
            case 0:
                {
                    RainfallItem item = (RainfallItem) o;
                    RainfallItem other = (RainfallItem) o1;
                    if (item != null && other != null) {
                        Double otherValue;
                        Double value;
                        // Maps the kind to the matching time-window column; any kind not listed
                        // here compares the 24-hour total.
                        switch ((ShowDataKind) key) {
                            case RAINFALL_MINUTE_10:
                                otherValue = other.M10;
                                value = item.M10;
                                break;
                            case RAINFALL_HOUR_1:
                                otherValue = other.H1;
                                value = item.H1;
                                break;
                            case RAINFALL_HOUR_3:
                                otherValue = other.H3;
                                value = item.H3;
                                break;
                            case RAINFALL_HOUR_6:
                                otherValue = other.H6;
                                value = item.H6;
                                break;
                            case RAINFALL_HOUR_12:
                                otherValue = other.H12;
                                value = item.H12;
                                break;
                            case RAINFALL_HOUR_24:
                                otherValue = other.H24;
                                value = item.H24;
                                break;
                            case RAINFALL_TODAY:
                                otherValue = other.DAY;
                                value = item.DAY;
                                break;
                            default:
                                otherValue = other.H24;
                                value = item.H24;
                                break;
                        }
                        double itemValue = value != null ? value.doubleValue() : -1.7976931348623157E308;
                        // Arguments are swapped for descending order: if the first row has 5 mm
                        // and the second 3 mm, Double.compare(3, 5) is -1 and the first row goes
                        // first.
                        result = Double.compare(otherValue != null ? otherValue.doubleValue() : lowest, itemValue);
                    }
                    return result;
                }
            case 1:
                {
                    ObserveWeatherNowItem item = (ObserveWeatherNowItem) o;
                    ObserveWeatherNowItem other = (ObserveWeatherNowItem) o1;
                    // Both rows present: compare by the kind's reading; otherwise the else branch
                    // places null rows last.
                    if (item != null && other != null) {
                        switch ((ShowDataKind) key) {
                            case WN_TEMP:
                                {
                                    Double otherValue = other.TEMP;
                                    double otherDouble = otherValue != null ? otherValue.doubleValue() : -1.7976931348623157E308;
                                    Double value = item.TEMP;
                                    return Double.compare(otherDouble, value != null ? value.doubleValue() : lowest);
                                }
                            case WN_HUMD:
                                {
                                    Double otherValue = other.HUMD;
                                    double otherDouble = otherValue != null ? otherValue.doubleValue() : -1.7976931348623157E308;
                                    Double value = item.HUMD;
                                    return Double.compare(otherDouble, value != null ? value.doubleValue() : lowest);
                                }
                            case WN_PRES:
                                {
                                    Double otherValue = other.PRES;
                                    double otherDouble = otherValue != null ? otherValue.doubleValue() : -1.7976931348623157E308;
                                    Double value = item.PRES;
                                    return Double.compare(otherDouble, value != null ? value.doubleValue() : lowest);
                                }
                            // Rain is compared by rainfallToday rather than by a windowed column.
                            case WN_RAIN:
                                {
                                    Double otherRainfall = other.rainfallToday;
                                    double otherDouble = otherRainfall != null ? otherRainfall.doubleValue()
                                            : -1.7976931348623157E308;
                                    Double rainfallToday = item.rainfallToday;
                                    return Double.compare(otherDouble, rainfallToday != null ? rainfallToday.doubleValue() : lowest);
                                }
                            case WN_WIND:
                                {
                                    Double otherValue = other.WDSD;
                                    double otherDouble = otherValue != null ? otherValue.doubleValue() : -1.7976931348623157E308;
                                    Double value = item.WDSD;
                                    return Double.compare(otherDouble, value != null ? value.doubleValue() : lowest);
                                }
                            default:
                                {
                                    // 依名稱排序，名稱為 null 者排在後面
                                    String name = item.name;
                                    if (name != null) {
                                        String otherName = other.name;
                                        if (otherName != null) {
                                            return name.compareTo(otherName);
                                        }
                                    }
                                    // Reached when at least one name is null: two null names tie,
                                    // a null name alone breaks out to the final return 1, and a
                                    // present name against a null one returns -1.
                                    if (name == other.name) {
                                        return result;
                                    }
                                    if (name == null) {
                                        // Leaves the switch and reaches the final return 1, so
                                        // this row follows the other.
                                        break;
                                    }
                                    return -1;
                                }
                        }
                    } else {
                        // Two null rows tie; a present first row against a null one comes first,
                        // and a null first row falls through to return 1.
                        if (item == other) {
                            return result;
                        }
                        if (item != null) {
                            return -1;
                        }
                    }
                    return 1;
                }
            default:
                {
                    HashMap table = null; // was only a class-init touch of the score table; unused
                    // key gives each item its score (higher first).
                    java.util.function.ToIntFunction source = (java.util.function.ToIntFunction) key;
                    // Second score minus first: scores 3 for o and 7 for o1 give 7 - 3 = 4, so the
                    // row scoring 7 goes first.
                    return source.applyAsInt(o1) - source.applyAsInt(o);
                }
        }
    }
}
