/*
 * Builds Google Maps marker icons for weather observation stations, both for single stations and
 * for clusters of them. A single-station icon is a text label styled for the chosen data kind. In
 * wind mode, windIcon instead draws a wind compass into a bitmap and caches it. A cluster icon
 * scans every member for the field that matches dataKind and tracks the valid minimum, maximum and
 * count. It then renders a balloon stating that range, filled with either one style or a
 * left-to-right gradient sampled from iconStyleFor bands. One painter instance is reused for every
 * icon, so each call reconfigures it before rendering.
 */
package BriveVo;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;
import com.drameto.TaiwanWeatherInformation.common.ui.view.WindCompassView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ObserveWeatherNowItem;

import java.util.HashMap;

public final class ObserveMarkerRenderer extends ClusterRenderer {
    /**
     * Single label painter shared by getIcon and getClusterIcon; each call sets highlighted and
     * its style or gradient fields before renderLabel.
     */
    public final IconBadgeRenderer painter;

    /** 繪製風羅盤時取資源與顏色用。 */
    public final Context context;

    /** 目前地圖顯示的資料種類。 */
    public ShowDataKind dataKind = ShowDataKind.WN_SITE;

    /** 風向圖示快取，key 由風向、風級、尺寸與顯示的數字組成。 */
    public final HashMap<String, BitmapDescriptor> bitmapCache = new HashMap<>();

    /**
     * The activity serves both as the Context for resources and colours and as the context handed
     * to the painter.
     */
    public ObserveMarkerRenderer(BaseMapActivity activity,
                                 GoogleMap map,
                                 ClusterManager<SiteClusterItem> clusterManager) {
        super(activity, map, clusterManager);
        this.context = activity;
        this.painter = new IconBadgeRenderer(activity);
    }

    /**
     * Builds a single-station icon: the label is the station id in site mode or the formatted
     * reading for the kind, while wind mode returns a compass instead of a label.
     */
    @Override
    public final BitmapDescriptor getIcon(AirQualityInfo item, ShowDataKind kind) {
        // The item must be a WeatherNowDisplayItem; any other type throws ClassCastException here.
        WeatherNowDisplayItem e = (WeatherNowDisplayItem) item;
        IconBadgeRenderer b = painter;
        // Single markers are drawn highlighted; getClusterIcon switches this off for balloons.
        b.highlighted = true;
        // The style is fetched before the switch but applied only on the label path; wind mode
        // never uses it.
        MyIconStyle iconStyle = e.getIconStyle(kind);
        // The station id is the default text and survives only for WN_SITE; kinds not listed get
        // an empty string, which the check below turns into "--".
        String data = e.getStationId();
        ObserveWeatherNowItem it = e.item;
        switch (kind) {
            case WN_TEMP:  data = it.getTEMP_String(); break;
            case WN_HUMD:  data = it.getHUMD_String(); break;
            case WN_PRES:  data = it.getPRES_String(); break;
            case WN_RAIN:  data = it.getH24R_String(); break;
            case WN_WIND:  data = ""; break;
            case WN_SITE:  break;
            default:       data = ""; break;
        }
        // 站名與風向模式直接使用；其餘資料為 null / 空字串 / 單個短橫 → 顯示 "--"。
        if (kind != ShowDataKind.WN_SITE && kind != ShowDataKind.WN_WIND
                && (data == null || data.isEmpty() || data.equals("-"))) data = "--";

        // 風向模式改畫風羅盤圖示。
        if (kind == ShowDataKind.WN_WIND) {
            // A null count means the compass carries no number label, and it shares the cache
            // entry with other uncounted icons of the same direction and level.
            return windIcon(e, null);
        }

        // The style is set on the shared painter before renderLabel, so the bitmap reflects this
        // station rather than whatever the previous icon left there.
        b.applyStyle(iconStyle);
        return BitmapDescriptorFactory.fromBitmap(b.renderLabel(data));
    }

    /**
     * 產生風向圖示（風羅盤），同一組風向、風級與數字共用快取中的圖示。
     * @param windLevelText 大於 1 時顯示在圖示上的數字；null 時不顯示。
     */
    public final BitmapDescriptor windIcon(WeatherNowDisplayItem e, Integer windLevelText) {
        // Direction and speed may be null; a null direction gives a compass with no bearing.
        Double directionRaw = e.item.WDIR;
        Double speedRaw = e.item.WDSD;

        // 無風級時由風速推算。
        Integer beaufort = e.item.beaufort;
        // A level stored on the item wins; only when it is null is one derived from the raw speed.
        if (beaufort == null) beaufort = DeviceUtils.beaufortIndex(speedRaw);

        // 風向對齊到 5° 網格。
        Integer dirInt = (directionRaw == null) ? null
                : ((int) (Math.round(directionRaw / 5.0) * 5) % 360);
        // Icon edge is 60 dp in pixels, rounded, e.g. 60 × 2.75 density = 165 px.
        int px = Math.round(60 * context.getResources().getDisplayMetrics().density);
        // For a direction of 358°, 358 / 5 = 71.6 rounds to 72, 72 × 5 = 360, and the modulo wraps
        // it to 0, so level 4 with count 3 gives the key "0|4|60|3"; a null direction or count
        // appears as "null" in the key.
        String cacheKey = dirInt + "|" + beaufort + "|60|" + windLevelText;
        // A cache hit returns before any view is built, measured or drawn.
        BitmapDescriptor cached = bitmapCache.get(cacheKey);
        if (cached != null) return cached;

        // The level is clamped into 0..8 before indexing levelBackgroundColors, so level 11 uses
        // entry 8 and a negative level uses entry 0; a null level uses the no-wind colour.
        int discColor = (beaufort == null)
                ? context.getColor(AppColors.index_color_wind_bg_none)
                : context.getColor(WindLevelColors.levelBackgroundColors[Math.max(0, Math.min(8, beaufort))]);
        // 強制不透明。
        discColor |= 0xFF000000;

        // A fresh compass view is made on each cache miss; it is not attached to a window here,
        // only measured, laid out and drawn into a bitmap.
        WindCompassView arrow = new WindCompassView(context);
        arrow.setChromeVisible(false);
        arrow.setInkColor(0xFF1A1A1A);
        arrow.setDiscColor(discColor);
        // 數字顏色依底色決定。
        if (discColor != 0) arrow.setLevelTextColor(WindLevelColors.textColorFor(discColor));
        arrow.highlightLevel = true;
        arrow.innerRingColor = 0xFF1A1A1A;
        // Counts of 0 or 1 are not drawn, so a one-station cluster looks like a single marker.
        // The count is the compass's text label: white on a dark capsule.
        if (windLevelText != null && windLevelText > 1) {
            arrow.label = String.valueOf(windLevelText);
            arrow.labelBackgroundPaint.setColor(0xFF1A1A1A);
            arrow.labelTextPaint.setColor(0xFFFFFFFF);
        }
        // The bearing takes the snapped direction, not the raw one, so the drawn arrow matches
        // what the cache key describes.
        arrow.bearing = (dirInt == null) ? null : Double.valueOf(dirInt.intValue());
        // The level is passed through unchanged and may be null.
        arrow.level = beaufort;
        // The compass draws everything from these fields in onDraw, so invalidating is enough.
        arrow.invalidate();
        // Measure and lay out first so the view has explicit bounds; a zero-size view
        // draws nothing onto a Bitmap.
        int size = px;
        int measureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        arrow.measure(measureSpec, measureSpec);
        arrow.layout(0, 0, size, size);

        // A new ARGB_8888 bitmap starts fully transparent, so only what the compass draws shows on
        // the map.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        arrow.draw(new Canvas(bitmap));
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);

        // Stored under the key computed before drawing, so later calls with the same snapped
        // direction, level and count reuse this descriptor.
        bitmapCache.put(cacheKey, icon);
        return icon;
    }

    /**
     * Summarises a cluster from the valid values of the field chosen by dataKind; in wind mode, a
     * compass for the station with the highest value replaces the balloon.
     */
    @Override
    public final BitmapDescriptor getClusterIcon(Cluster<SiteClusterItem> cluster, int stationCount) {
        IconBadgeRenderer b = painter;
        // Cluster balloons are drawn unhighlighted, unlike single markers.
        b.highlighted = false;
        // Bounds start inverted so the first valid value sets both; -Float.MAX_VALUE is used
        // because Float.MIN_VALUE is the smallest positive float, not the lowest.
        float valueMin = Float.MAX_VALUE, valueMax = -Float.MAX_VALUE;
        String balloonText;
        int validCount = 0;
        // Holds the item with the strict maximum; on ties the earlier item is kept.
        WeatherNowDisplayItem maxValueItem = null;
        for (SiteClusterItem clusterItem : cluster.getItems()) {
            // Null entries and entries with a null site are skipped and never count as valid.
            if (clusterItem == null) continue;
            //noinspection unchecked
            WeatherNowDisplayItem item = (WeatherNowDisplayItem) clusterItem.site;
            if (item == null) continue;
            float value;
            // WN_SITE and any other unlisted kind fall to NaN, so they never add a valid value.
            switch (dataKind) {
                case WN_TEMP:
                    value = item.getTemperature();
                    break;
                case WN_HUMD:
                    value = item.getHumidity();
                    break;
                case WN_RAIN:
                    value = item.getRainfall();
                    break;
                case WN_PRES:
                    value = item.getPressure();
                    break;
                case WN_WIND:
                // WN_WIND_SPEED reads wind speed as well, which drives the gradient, but its
                // balloon text below shows only the station count.
                case WN_WIND_SPEED:
                    value = item.getWindSpeed();
                    break;
                default:
                    value = Float.NaN;
                    break;
            }
            // 溫度只排除 NaN；其他種類另排除負值。
            if (dataKind == ShowDataKind.WN_TEMP ? !Float.isNaN(value) : (!Float.isNaN(value) && value >= 0f)) {
                // validCount can be lower than stationCount when some members lack a usable
                // reading.
                ++validCount;
                if (value < valueMin) valueMin = value;
                if (value > valueMax) {
                    valueMax = value;
                    maxValueItem = item;
                }
            }
        }
        // Site mode shows only the station count passed in, whatever the loop found.
        if (dataKind == ShowDataKind.WN_SITE) {
            balloonText = String.format("%d 個站", stationCount);
        } else if (validCount == 0) {
            // cluster 內沒有任何有效值時只顯示站數。
            balloonText = String.format("%d 個站", stationCount);
        } else {
            switch (dataKind) {
                case WN_TEMP:
                    // E.g. valid temperatures 18.2 and 25.7 give "2 個站\n18.2~25.7℃"; range texts
                    // count valid stations, not stationCount.
                    balloonText = String.format("%d 個站\n%.1f~%.1f℃", validCount, valueMin, valueMax);
                    break;
                case WN_HUMD:
                    // The int cast truncates, so a humidity of 65.9 shows as 65; pressure below
                    // does the same.
                    balloonText = String.format("%d 個站\n%d~%d%%", validCount, (int) valueMin, (int) valueMax);
                    break;
                case WN_PRES:
                    balloonText = String.format("%d 個站\n%d~%d", validCount, (int) valueMin, (int) valueMax);
                    break;
                case WN_RAIN:
                    // The rain range is widened outward, so 0.5 and 12.3 show as 0~13mm.
                    balloonText = String.format("%d 個站\n%.0f~%.0fmm", validCount, Math.floor(valueMin), Math.ceil(valueMax));
                    break;
                case WN_WIND:
                    // %.0f rounds the speeds, e.g. 3.6 shows as 4.
                    balloonText = String.format("%d 個站\n%.0f~%.0fm/s", validCount, valueMin, valueMax);
                    break;
                case WN_WIND_SPEED:
                case WN_SITE:
                default:
                    balloonText = String.format("%d 個站", stationCount);
                    break;
            }
        }

        // 風向模式：以最大值站畫風羅盤，並標示站數。
        if (dataKind == ShowDataKind.WN_WIND && maxValueItem != null) {
            // The cluster count becomes the compass label, which windIcon draws only when it is
            // above 1.
            return windIcon(maxValueItem, stationCount);
        }

        MyIconStyle level;
        // 無有效值、站名模式或最大最小值幾乎相同時用單色氣泡。
        if (validCount == 0 || dataKind == ShowDataKind.WN_SITE || Math.abs(valueMax - valueMin) < 0.01f) {
            // 單色取最大值站的樣式。
            level = (maxValueItem == null) ? MyIconStyle.NULL : maxValueItem.getIconStyle(dataKind);
            // maxValueItem is null when nothing was valid, which is always the case in site mode
            // because site values are NaN, so those balloons use MyIconStyle.NULL.
            b.applyStyle(level);
        } else {
            // The gradient ends are the bands of the minimum and maximum values.
            MyIconStyle lowStyle = iconStyleFor(valueMin, dataKind);
            MyIconStyle highStyle = iconStyleFor(valueMax, dataKind);
            int lowColor = b.resolveStyleColor(lowStyle);
            int highColor = b.resolveStyleColor(highStyle);
            // span is at least 0.01 here, because the check above sent nearly equal ends to the
            // single-colour branch.
            float span = valueMax - valueMin;
            // 依數值跨度決定漸層色階數。
            int step;
            // E.g. temperatures 18.2 to 25.7 give span 7.5, which is at least 5 and under 10, so
            // step is 3.
            switch (dataKind) {
                case WN_TEMP:
                    step = (span < 5f) ? 2 : (span < 10f) ? 3 : (span < 15f) ? 4 : 5;
                    break;
                case WN_HUMD:
                    step = (span < 10f) ? 2 : (span < 20f) ? 3 : (span < 30f) ? 4 : 5;
                    break;
                case WN_PRES:
                    step = (span < 5f) ? 2 : (span < 10f) ? 3 : (span < 20f) ? 4 : 5;
                    break;
                case WN_RAIN:
                    step = (span < 10f) ? 2 : (span < 50f) ? 3 : (span < 100f) ? 4 : 5;
                    break;
                case WN_WIND:
                case WN_WIND_SPEED:
                    step = (span < 2f) ? 2 : (span < 5f) ? 3 : (span < 10f) ? 4 : 5;
                    break;
                default:
                    step = 2;
            }
            int[] grad;
            if (step == 2) {
                grad = new int[]{lowColor, highColor};
            } else {
                grad = new int[step];
                grad[0] = lowColor;
                grad[step - 1] = highColor;
                // 中間色階依數值等差取樣。
                for (int i = 1; i < step - 1; i++) {
                    // With step 3 the single middle sample is min + span × 1/2, e.g. 18.2 + 7.5 ×
                    // 0.5 = 21.95, which bands to TEMPERTURE_LEVEL_21.
                    float v = valueMin + span * (i / (float) (step - 1));
                    grad[i] = b.resolveStyleColor(iconStyleFor(v, dataKind));
                }
            }
            if (grad.length < 2) {
                b.gradientFill = false;
                b.gradientColors = null;
            } else {
                b.gradientFill = true;
                b.gradientColors = grad;
                // Colours run from the lowest value on the left to the highest on the right.
                b.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
        // Both branches end here, rendering the balloon text with the fill just set on the
        // painter.
        return BitmapDescriptorFactory.fromBitmap(b.renderLabel(balloonText));
    }

    /**
     * 依資料種類與數值回傳對應的圖示樣式；溫度、濕度、雨量以外的種類回傳 {@code MyIconStyle.NULL}。
     */
    public static MyIconStyle iconStyleFor(float value, ShowDataKind dataKind) {
        // Temperature bands are 1° wide, tested from the top: 23.6 gives LEVEL_23, anything from
        // -50 up to below 1 gives LEVEL_00, and values below -50 or NaN, which fail every
        // comparison, give LEVEL_NULL.
        switch (dataKind) {
            case WN_TEMP:
                if (value >= 39f) return MyIconStyle.TEMPERTURE_LEVEL_39;
                if (value >= 38f) return MyIconStyle.TEMPERTURE_LEVEL_38;
                if (value >= 37f) return MyIconStyle.TEMPERTURE_LEVEL_37;
                if (value >= 36f) return MyIconStyle.TEMPERTURE_LEVEL_36;
                if (value >= 35f) return MyIconStyle.TEMPERTURE_LEVEL_35;
                if (value >= 34f) return MyIconStyle.TEMPERTURE_LEVEL_34;
                if (value >= 33f) return MyIconStyle.TEMPERTURE_LEVEL_33;
                if (value >= 32f) return MyIconStyle.TEMPERTURE_LEVEL_32;
                if (value >= 31f) return MyIconStyle.TEMPERTURE_LEVEL_31;
                if (value >= 30f) return MyIconStyle.TEMPERTURE_LEVEL_30;
                if (value >= 29f) return MyIconStyle.TEMPERTURE_LEVEL_29;
                if (value >= 28f) return MyIconStyle.TEMPERTURE_LEVEL_28;
                if (value >= 27f) return MyIconStyle.TEMPERTURE_LEVEL_27;
                if (value >= 26f) return MyIconStyle.TEMPERTURE_LEVEL_26;
                if (value >= 25f) return MyIconStyle.TEMPERTURE_LEVEL_25;
                if (value >= 24f) return MyIconStyle.TEMPERTURE_LEVEL_24;
                if (value >= 23f) return MyIconStyle.TEMPERTURE_LEVEL_23;
                if (value >= 22f) return MyIconStyle.TEMPERTURE_LEVEL_22;
                if (value >= 21f) return MyIconStyle.TEMPERTURE_LEVEL_21;
                if (value >= 20f) return MyIconStyle.TEMPERTURE_LEVEL_20;
                if (value >= 19f) return MyIconStyle.TEMPERTURE_LEVEL_19;
                if (value >= 18f) return MyIconStyle.TEMPERTURE_LEVEL_18;
                if (value >= 17f) return MyIconStyle.TEMPERTURE_LEVEL_17;
                if (value >= 16f) return MyIconStyle.TEMPERTURE_LEVEL_16;
                if (value >= 15f) return MyIconStyle.TEMPERTURE_LEVEL_15;
                if (value >= 14f) return MyIconStyle.TEMPERTURE_LEVEL_14;
                if (value >= 13f) return MyIconStyle.TEMPERTURE_LEVEL_13;
                if (value >= 12f) return MyIconStyle.TEMPERTURE_LEVEL_12;
                if (value >= 11f) return MyIconStyle.TEMPERTURE_LEVEL_11;
                if (value >= 10f) return MyIconStyle.TEMPERTURE_LEVEL_10;
                if (value >= 9f) return MyIconStyle.TEMPERTURE_LEVEL_09;
                if (value >= 8f) return MyIconStyle.TEMPERTURE_LEVEL_08;
                if (value >= 7f) return MyIconStyle.TEMPERTURE_LEVEL_07;
                if (value >= 6f) return MyIconStyle.TEMPERTURE_LEVEL_06;
                if (value >= 5f) return MyIconStyle.TEMPERTURE_LEVEL_05;
                if (value >= 4f) return MyIconStyle.TEMPERTURE_LEVEL_04;
                if (value >= 3f) return MyIconStyle.TEMPERTURE_LEVEL_03;
                if (value >= 2f) return MyIconStyle.TEMPERTURE_LEVEL_02;
                if (value >= 1f) return MyIconStyle.TEMPERTURE_LEVEL_01;
                if (value >= -50f) return MyIconStyle.TEMPERTURE_LEVEL_00;
                return MyIconStyle.TEMPERTURE_LEVEL_NULL;
            case WN_HUMD:
                // Humidity is already a percentage before banding, e.g. 65 maps to
                // HUMIDITY_LEVEL_07.
                float pct = value;
                // Negative values and NaN fail every test and fall through to HUMIDITY_LEVEL_00.
                if (pct >= 90) return MyIconStyle.HUMIDITY_LEVEL_10;
                if (pct >= 80) return MyIconStyle.HUMIDITY_LEVEL_09;
                if (pct >= 70) return MyIconStyle.HUMIDITY_LEVEL_08;
                if (pct >= 60) return MyIconStyle.HUMIDITY_LEVEL_07;
                if (pct >= 50) return MyIconStyle.HUMIDITY_LEVEL_06;
                if (pct >= 40) return MyIconStyle.HUMIDITY_LEVEL_05;
                if (pct >= 30) return MyIconStyle.HUMIDITY_LEVEL_04;
                if (pct >= 20) return MyIconStyle.HUMIDITY_LEVEL_03;
                if (pct >= 10) return MyIconStyle.HUMIDITY_LEVEL_02;
                if (pct >= 0) return MyIconStyle.HUMIDITY_LEVEL_01;
                return MyIconStyle.HUMIDITY_LEVEL_00;
            case WN_RAIN:
                // Rain bands widen as amounts grow, e.g. 12 mm is at least 10 and under 15, giving
                // RAINFALL_LEVEL_05; negatives and NaN give LEVEL_00.
                if (value >= 300f) return MyIconStyle.RAINFALL_LEVEL_17;
                if (value >= 200f) return MyIconStyle.RAINFALL_LEVEL_16;
                if (value >= 150f) return MyIconStyle.RAINFALL_LEVEL_15;
                if (value >= 130f) return MyIconStyle.RAINFALL_LEVEL_14;
                if (value >= 110f) return MyIconStyle.RAINFALL_LEVEL_13;
                if (value >= 90f) return MyIconStyle.RAINFALL_LEVEL_12;
                if (value >= 70f) return MyIconStyle.RAINFALL_LEVEL_11;
                if (value >= 50f) return MyIconStyle.RAINFALL_LEVEL_10;
                if (value >= 40f) return MyIconStyle.RAINFALL_LEVEL_09;
                if (value >= 30f) return MyIconStyle.RAINFALL_LEVEL_08;
                if (value >= 20f) return MyIconStyle.RAINFALL_LEVEL_07;
                if (value >= 15f) return MyIconStyle.RAINFALL_LEVEL_06;
                if (value >= 10f) return MyIconStyle.RAINFALL_LEVEL_05;
                if (value >= 6f) return MyIconStyle.RAINFALL_LEVEL_04;
                if (value >= 2f) return MyIconStyle.RAINFALL_LEVEL_03;
                if (value >= 1f) return MyIconStyle.RAINFALL_LEVEL_02;
                if (value >= 0f) return MyIconStyle.RAINFALL_LEVEL_01;
                return MyIconStyle.RAINFALL_LEVEL_00;
            default:
                // Pressure and wind kinds land here, so the gradient ends and middle samples for
                // them all use the NULL style.
                return MyIconStyle.NULL;
        }
    }
}
