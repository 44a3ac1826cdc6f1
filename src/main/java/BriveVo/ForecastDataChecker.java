/*
 * Validates parsed forecast, observation and image-index models, returning a problem message or
 * null when nothing is wrong. A class-to-rule map picks the branch of findProblem;
 * describeProblems walks collections and maps and prefixes the first failing element's position or
 * key, and checkSafely turns runtime exceptions into a message. removeInvalidItems separately
 * prunes entries rejected by ValueFilter(3) and reports how many were removed. Classes with no
 * registered rule, or no registered ancestor, always pass.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastLocation;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastPeriod;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummary;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummarySection;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.TownNow;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourData;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourInTimeSlice;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCityOneWeekItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1Week;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1WeekItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town2Day;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town3HourItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageFrame;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageProduct;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityDataLast;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIDataLast;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIDataLast;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ForecastDataChecker {
    /**
     * Raw map from model class to CheckRule; its kind picks the switch branch in findProblem.
     */
    public static final ConcurrentHashMap codeByClass = new ConcurrentHashMap();

    static {
        // Registers kinds 9 to 17; branches 0 to 8 apply only to classes that are registered
        // through register.
        register(TownNowItem.class, new CheckRule(9));
        register(Town2Day.class, new CheckRule(10));
        register(Town1Week.class, new CheckRule(11));
        register(Town3HourItem.class, new CheckRule(12));
        register(Town1WeekItem.class, new CheckRule(13));
        register(ForecastCityOneWeekItem.class, new CheckRule(14));
        register(ForecastCity36HourItem.class, new CheckRule(15));
        register(ForecastCity36HourData.class, new CheckRule(16));
        register(ForecastSummary.class, new CheckRule(17));
    }

    public static String findProblem(Object obj) {
        CheckRule checkRule = null;
        // Use the rule of the nearest registered class in the hierarchy
        for (Class<?> cls = obj.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            CheckRule checkRule2 = (CheckRule) codeByClass.get(cls);
            if (checkRule2 != null) {
                checkRule = checkRule2;
                break;
            }
        }
        if (checkRule == null) {
            return null;
        }
        switch (checkRule.kind) {
            case 0:
                UVIDataLast uVIDataLast = (UVIDataLast) obj;
                UVISiteItem uVISiteItem = uVIDataLast.site;
                // The message depends on the site id (null when the site is missing), whether a
                // site exists and whether data exists; the same pattern repeats for the next two
                // kinds.
                return AppUtils2.getStationMessage(uVISiteItem != null ? uVISiteItem.siteId : null, uVISiteItem != null, uVIDataLast.data != null);
            case 1:
                ERMIDataLast eRMIDataLast = (ERMIDataLast) obj;
                ERMISiteItem eRMISiteItem = eRMIDataLast.site;
                return AppUtils2.getStationMessage(eRMISiteItem != null ? eRMISiteItem.SiteId : null, eRMISiteItem != null, eRMIDataLast.data != null);
            case 2:
                AirQualityDataLast airQualityDataLast = (AirQualityDataLast) obj;
                AirQualitySiteItem airQualitySiteItem = airQualityDataLast.site;
                return AppUtils2.getStationMessage(airQualitySiteItem != null ? airQualitySiteItem.id : null, airQualitySiteItem != null, airQualityDataLast.data != null);
            case 3:
                if (((WeatherNowNearest) obj).isEmpty()) {
                    return "沒有任何讀數";
                }
                return null;
            case 4:
                UVIAllData uVIAllData = (UVIAllData) obj;
                return AppUtils2.validateSites(uVIAllData.site, uVIAllData.data != null, new DataKind(6));
            case 5:
                ERMIAllData eRMIAllData = (ERMIAllData) obj;
                return AppUtils2.validateSites(eRMIAllData.site, eRMIAllData.data != null, new DataKind(7));
            case 6:
                AirQualityAllData airQualityAllData = (AirQualityAllData) obj;
                return AppUtils2.validateSites(airQualityAllData.site, airQualityAllData.data != null, new DataKind(9));
            case 7:
                RainfallAllData rainfallAllData = (RainfallAllData) obj;
                return AppUtils2.validateSites(rainfallAllData.site, rainfallAllData.data != null, new DataKind(8));
            case 8:
                // An empty product list passes; only a null list is reported.
                List<ImageProduct> list = ((ImageIndex) obj).products;
                if (list == null) {
                    return "沒有 products";
                }
                int i = 0;
                for (ImageProduct imageProduct : list) {
                    i++;
                    // Counting is 1-based and stops at the first bad product, so if the third
                    // product has a null frame the message carries 3.
                    if (imageProduct != null && !AppUtils2.isBlank(imageProduct.productId) && !AppUtils2.isBlank(imageProduct.name)
                            && imageProduct.frames != null) {
                        List<ImageFrame> list2 = imageProduct.frames;
                        for (ImageFrame imageFrame : list2) {
                            if (imageFrame == null || AppUtils2.isBlank(imageFrame.imageUrl)) {
                                return StringUtils.joinWithNumber(i, "第 ", " 個 product 有一格沒有 imageUrl");
                            }
                        }
                    } else {
                        return StringUtils.joinWithNumber(i, "第 ", " 個 product 缺 productId／name／frames");
                    }
                }
                return null;
            case 9:
                TownNowItem townNowItem = (TownNowItem) obj;
                TownNow townNow = townNowItem.dto;
                if (townNow == null) {
                    return "沒有內容";
                }
                ForecastLocation forecastLocation = townNow.location;
                if (forecastLocation == null) {
                    return "沒有 location";
                }
                // Whitespace-only county or countyCode counts as missing, through isBlank.
                if (isBlank(forecastLocation.county) || isBlank(townNow.location.countyCode)) {
                    return "location 缺 county／countyCode";
                }
                return null;
            case 10:
                List list3 = ((Town2Day) obj).data;
                // Entries are checked one by one through describeProblems, so each uses its own
                // class's rule and the message gains its 1-based position.
                return (list3 == null || list3.isEmpty()) ? "沒有時段" : describeProblems(list3);
            case 11:
                List list4 = ((Town1Week) obj).data;
                return (list4 == null || list4.isEmpty()) ? "沒有時段" : describeProblems(list4);
            case 12:
                Town3HourItem town3HourItem = (Town3HourItem) obj;
                boolean z = town3HourItem.getStartTime() != null;
                boolean z2 = town3HourItem.getEndTime() != null;
                // Start is tested first, so an item missing both times reports only the start.
                if (!z) {
                    return "沒有可用的 startAt";
                }
                if (!z2) {
                    return "沒有可用的 endAt";
                }
                return null;
            case 13:
                Town1WeekItem town1WeekItem = (Town1WeekItem) obj;
                boolean z3 = town1WeekItem.getStartTime() != null;
                boolean z4 = town1WeekItem.getEndTime() != null;
                if (!z3) {
                    return "沒有可用的 startAt";
                }
                if (!z4) {
                    return "沒有可用的 endAt";
                }
                return null;
            case 14:
                ForecastCityOneWeekItem forecastCityOneWeekItem = (ForecastCityOneWeekItem) obj;
                boolean z5 = forecastCityOneWeekItem.getStartTime() != null;
                boolean z6 = forecastCityOneWeekItem.getEndTime() != null;
                if (!z5) {
                    return "沒有可用的 startAt";
                }
                if (!z6) {
                    return "沒有可用的 endAt";
                }
                return null;
            case 15:
                ForecastCity36HourItem forecastCity36HourItem = (ForecastCity36HourItem) obj;
                ForecastPeriod forecastPeriod = forecastCity36HourItem.period;
                if (forecastPeriod == null) {
                    return "沒有內容";
                }
                // Times count as usable only when TimeParser.parse returns non-null.
                boolean z7 = TimeParser.parse(forecastPeriod.startAt) != null;
                boolean z8 = TimeParser.parse(forecastPeriod.endAt) != null;
                String str2 = !z7 ? "沒有可用的 startAt" : !z8 ? "沒有可用的 endAt" : null;
                if (str2 != null) {
                    return str2;
                }
                // A blank cityId is reported with the countyCode wording.
                if (isBlank(forecastCity36HourItem.cityId)) {
                    return "沒有 countyCode";
                }
                return null;
            case 16:
                List<ForecastCity36HourInTimeSlice> list5 = ((ForecastCity36HourData) obj).timeSlices;
                if (list5 == null || list5.isEmpty()) {
                    return "沒有時段";
                }
                int i2 = 0;
                for (ForecastCity36HourInTimeSlice forecastCity36HourInTimeSlice : list5) {
                    i2++;
                    if (forecastCity36HourInTimeSlice == null) {
                        return StringUtils.joinWithNumber(i2, "第 ", " 個時段是空的");
                    }
                    // The inner list goes through describeProblems, so an empty slice is also
                    // rejected; a failure in the second slice's first item reads as 第 2 個時段：
                    // followed by the item's message.
                    String describeProblems = describeProblems(forecastCity36HourInTimeSlice.forecastCity36HourItems);
                    if (describeProblems != null) {
                        return "第 " + i2 + " 個時段：" + describeProblems;
                    }
                }
                return null;
            default:
                ForecastSummary forecastSummary = (ForecastSummary) obj;
                if (isBlank(forecastSummary.title)) {
                    return "沒有 title";
                }
                if (isBlank(forecastSummary.scope)) {
                    return "沒有 scope";
                }
                List<ForecastSummarySection> list6 = forecastSummary.sections;
                if (list6 == null) {
                    return "沒有 sections";
                }
                int i3 = 0;
                // An empty sections list passes; a null section or a section with a null body
                // fails.
                for (ForecastSummarySection forecastSummarySection : list6) {
                    i3++;
                    if (forecastSummarySection == null || forecastSummarySection.body == null) {
                        return StringUtils.joinWithNumber(i3, "第 ", " 段沒有 body");
                    }
                }
                return null;
        }
    }

    /**
     * Prunes invalid entries in place and returns how many items were removed; any other type
     * returns 0.
     */
    public static int removeInvalidItems(Object obj) {
        try {
            if (obj instanceof Town2Day) {
                return removeInvalidEntries(((Town2Day) obj).data);
            }
            if (obj instanceof Town1Week) {
                return removeInvalidEntries(((Town1Week) obj).data);
            }
            if (obj instanceof ForecastCity36HourData) {
                ForecastCity36HourData forecastCity36HourData = (ForecastCity36HourData) obj;
                List<ForecastCity36HourInTimeSlice> list3 = forecastCity36HourData.timeSlices;
                if (list3 == null) {
                    return 0;
                }
                int i = 0;
                for (ForecastCity36HourInTimeSlice forecastCity36HourInTimeSlice : list3) {
                    if (forecastCity36HourInTimeSlice != null) {
                        i += removeInvalidEntries(forecastCity36HourInTimeSlice.forecastCity36HourItems);
                    }
                }
                // Slices are filtered after their items, and removed slices are not added to the
                // count.
                forecastCity36HourData.timeSlices.removeIf(new ValueFilter(4));
                return i;
            }
            if (!(obj instanceof List)) {
                return 0;
            }
            Iterator it = ((List) obj).iterator();
            boolean z = false;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // The scan stops at the first of the four item types; lists holding none of them
                // are left untouched.
                if (next != null && (next instanceof ForecastCity36HourItem) || (next instanceof ForecastCityOneWeekItem) || (next instanceof Town3HourItem) || (next instanceof Town1WeekItem)) {
                    z = true;
                    break;
                }
            }
            if (!z) {
                return 0;
            }
            return removeInvalidEntries((List) obj);
        } catch (RuntimeException unused) {
            return 0;
        }
    }

    /**
     * Counts removals as the size difference: 5 entries with 2 rejected leaves 3 and returns 2.
     */
    public static int removeInvalidEntries(List list) {
        if (list == null) {
            return 0;
        }
        int size = list.size();
        list.removeIf(new ValueFilter(3));
        return size - list.size();
    }

    /**
     * Also catches a ClassCastException raised when a rule's kind does not match the object,
     * appending the exception text to the message.
     */
    public static String checkSafely(Object obj) {
        try {
            return describeProblems(obj);
        } catch (RuntimeException e) {
            return "檢查時出錯：" + e;
        }
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * Returns the first problem only; null means every checked element passed, and unregistered
     * objects pass.
     */
    public static String describeProblems(Object obj) {
        if (obj == null) {
            return "沒有資料";
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            if (collection.isEmpty()) {
                return "清單是空的";
            }
            int i = 0;
            // Null elements are reported before any rule runs, with a 1-based index.
            for (Object obj2 : collection) {
                i++;
                if (obj2 == null) {
                    return StringUtils.joinWithNumber(i, "第 ", " 筆是空的");
                }
                String findProblem = findProblem(obj2);
                if (findProblem != null) {
                    return "第 " + i + " 筆" + findProblem;
                }
            }
            return null;
        }
        if (!(obj instanceof Map)) {
            return findProblem(obj);
        }
        Map map = (Map) obj;
        if (map.isEmpty()) {
            return "是空的";
        }
        // The first failing entry is named by its key; entry order follows the map's own iteration
        // order.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getValue() == null) {
                return "「" + entry.getKey() + "」是空的";
            }
            String findProblem2 = findProblem(entry.getValue());
            if (findProblem2 != null) {
                return "「" + entry.getKey() + "」" + findProblem2;
            }
        }
        return null;
    }

    /**
     * Replaces any rule already stored for that class; ConcurrentHashMap rejects null keys and
     * values.
     */
    public static void register(Class<?> cls, CheckRule checkRule) {
        codeByClass.put(cls, checkRule);
    }
}
