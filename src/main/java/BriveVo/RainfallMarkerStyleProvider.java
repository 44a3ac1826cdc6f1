/*
 * Supplies map marker icons, snippets and z-index values for rain gauge items and clusters. A
 * single item gets a highlighted label showing its reading in the reading's own style, or the
 * default marker when it has no reading. summarize reduces a cluster to a min, a max and a data
 * flag using showDataKind, not any passed kind. The max picks one of eighteen rainfall styles, and
 * the label shows the range and the station count. Both IconBadgeRenderer instances are shared
 * across calls, so each render applies its style just before drawing.
 */
package BriveVo;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallItem;

import java.util.Collection;
import java.util.Objects;

/**
 * 雨量站地圖標記樣式：單站顯示雨量數值圖示，群集顯示「雨量範圍 + 站數」文字圖示。
 */
public final class RainfallMarkerStyleProvider extends ClusterRenderer
{
    /** 群集統計所用的雨量種類，預設 10 分鐘雨量 */
    public ShowDataKind showDataKind = ShowDataKind.RAINFALL_MINUTE_10;

    public final IconBadgeRenderer highlightStyler;
    public final IconBadgeRenderer plainStyler;

    public RainfallMarkerStyleProvider(BaseMapActivity activity, GoogleMap map,
                                       ClusterManager<SiteClusterItem> clusterManager)
    {
        super(activity, map, clusterManager);
        highlightStyler = new IconBadgeRenderer(activity);
        highlightStyler.highlighted = true;
        plainStyler = new IconBadgeRenderer(activity);
        plainStyler.highlighted = false;
    }

    @Override
    public final BitmapDescriptor getIcon(final AirQualityInfo item, final ShowDataKind kind)
    {
        // The cast needs every item to be a RainfallDisplayItem.
        final RainfallItem data = ((RainfallDisplayItem)item).item;
        if (data == null)
            return BitmapDescriptorFactory.defaultMarker();
        final String valueText = data.getString(kind);
        final MyIconStyle iconStyle = data.getStyle(kind);
        // applyStyle changes the shared styler, so it must come right before renderLabel on each
        // call.
        highlightStyler.applyStyle(iconStyle);
        return BitmapDescriptorFactory.fromBitmap(highlightStyler.renderLabel(valueText));
    }

    @Override
    public final String getSnippet(final AirQualityInfo item, final ShowDataKind kind)
    {
        // Example: reading text "3.5" gives "雨量: 3.5 mm"; an item without a reading gives "雨量: --
        // mm".
        return TextJoiner.join("雨量: ", ((RainfallDisplayItem)item).getValueText(kind), " mm");
    }

    @Override
    public final BitmapDescriptor getClusterIcon(final Cluster<SiteClusterItem> cluster, final int activeCount)
    {
        final RainfallRange range = summarize(cluster);
        final float max = range.max;
        if (!range.hasData)
            return BitmapDescriptorFactory.defaultMarker();

        // activeCount is printed as given, not the cluster size. Example: min 2.4, max 12.6 and
        // count 4 give "2~13mm\n4站", since %.0f rounds.
        final String clusterText = String.format("%.0f~%.0fmm\n%d站", range.min, max, activeCount);

        // 依群集內最大雨量決定色階
        int fillColor = RainfallColors.DEFAULT_VALUE;
        MyIconStyle style = MyIconStyle.RAINFALL_LEVEL_00;
        // The first threshold not above max wins: max 12.6 falls to LEVEL_05 (10 to under 15), and
        // a negative max keeps LEVEL_00.
        if (max >= 300)       { style = MyIconStyle.RAINFALL_LEVEL_17; }
        else if (max >= 200)  { style = MyIconStyle.RAINFALL_LEVEL_16; }
        else if (max >= 150)  { style = MyIconStyle.RAINFALL_LEVEL_15; }
        else if (max >= 130)  { style = MyIconStyle.RAINFALL_LEVEL_14; }
        else if (max >= 110)  { style = MyIconStyle.RAINFALL_LEVEL_13; }
        else if (max >= 90)   { style = MyIconStyle.RAINFALL_LEVEL_12; }
        else if (max >= 70)   { style = MyIconStyle.RAINFALL_LEVEL_11; }
        else if (max >= 50)   { style = MyIconStyle.RAINFALL_LEVEL_10; }
        else if (max >= 40)   { style = MyIconStyle.RAINFALL_LEVEL_09; }
        else if (max >= 30)   { style = MyIconStyle.RAINFALL_LEVEL_08; }
        else if (max >= 20)   { style = MyIconStyle.RAINFALL_LEVEL_07; }
        else if (max >= 15)   { style = MyIconStyle.RAINFALL_LEVEL_06; }
        else if (max >= 10)   { style = MyIconStyle.RAINFALL_LEVEL_05; }
        else if (max >= 6)    { style = MyIconStyle.RAINFALL_LEVEL_04; }
        else if (max >= 2)    { style = MyIconStyle.RAINFALL_LEVEL_03; }
        else if (max >= 1)    { style = MyIconStyle.RAINFALL_LEVEL_02; }
        else if (max >= 0)    { style = MyIconStyle.RAINFALL_LEVEL_01; }

        Objects.toString(style);

        plainStyler.applyStyle(style);
        return BitmapDescriptorFactory.fromBitmap(plainStyler.renderLabel(clusterText));
    }

    @Override
    public final float getClusterZIndex(Cluster<SiteClusterItem> cluster)
    {
        // 最大值 <= 0（含無資料）→ 淡化
        RainfallRange s = summarize(cluster);
        // summarize returns max 0 for a cluster with no readings, so such clusters also get 0.7.
        return s.max <= 0 ? 0.7f : 1.0f;
    }

    /** 統計群集內各站雨量：跳過無資料的站，取最小值與最大值 */
    public final RainfallRange summarize(Cluster<SiteClusterItem> cluster)
    {
        // max starts at -1, so readings below -1 never raise it; if the sentinel min is never
        // lowered, it is replaced by 0.
        float min = Float.MAX_VALUE;
        float max = -1f;
        boolean hasData = false;
        for (SiteClusterItem ci : cluster.getItems())
        {
            final RainfallItem d = ((RainfallDisplayItem)ci.site).item;
            if (d == null) continue;
            Double v = d.getRainFallData(showDataKind);
            if (v == null) continue;
            hasData = true;
            if (v > max) max = v.floatValue();
            if (v < min) min = v.floatValue();
        }
        if (!hasData) { min = 0f; max = 0f; }
        else if (min == Float.MAX_VALUE) { min = 0f; }
        return new RainfallRange(min, max, hasData);
    }

    @Override
    public final float getItemZIndex(AirQualityInfo item, ShowDataKind kind)
    {
        // 有觀測資料但無值或值 <= 0 時淡化
        RainfallItem r = ((RainfallDisplayItem)item).item;
        // An item without a reading returns 1.0; a reading with no value, or with a value of at
        // most 0, returns 0.7.
        if (r == null) return 1.0f;
        Double value = r.getRainFallData(kind);
        return (value == null || value <= 0) ? 0.7f : 1.0f;
    }
}
