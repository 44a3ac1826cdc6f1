/*
 * Draws clustered weather-station markers on a Google Map, choosing each icon's text and colour
 * style from the current ShowDataKind. A single station shows its name plus the selected reading,
 * and that reading also becomes its z-index. A cluster shows its station count and, for measured
 * kinds, the min–max range across its members. Both paths share one MyIconGenerator, so each
 * render sets its style before making the bitmap. The field is read at render time, so a new
 * showDataKind applies to markers rendered after the change.
 */
package com.drameto.weatherobserve.weathernow;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.drameto.knylibrary.maps.MyIconGenerator;
import com.drameto.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;

public class WeatherNowClusterRender extends DefaultClusterRenderer<ObserveWeathernowNowClusterItem> {
    private static final String TAG = WeatherNowClusterRender.class.getSimpleName();
    private Context context;
    private MyIconGenerator iconGenerator;
    /**
     * Starts as WN_SITE, which shows station names alone and plain cluster counts.
     */
    private ShowDataKind showDataKind = ShowDataKind.WN_SITE;

    public WeatherNowClusterRender(Context context, GoogleMap map, ClusterManager<ObserveWeathernowNowClusterItem> clusterManager) {
        super(context, map, clusterManager);

        this.context = context;
        iconGenerator = new MyIconGenerator(this.context);
    }

    public ShowDataKind getShowDataKind() {
        return showDataKind;
    }

    public void setShowDataKind(ShowDataKind showDataKind) {
        this.showDataKind = showDataKind;
    }

    @Override
    protected void onBeforeClusterItemRendered(ObserveWeathernowNowClusterItem clusterItem, MarkerOptions markerOptions) {
        // The base renderer fills the options first, and the icon, snippet and z-index set below
        // are applied after it.
        super.onBeforeClusterItemRendered(clusterItem, markerOptions);
        ObserveWeatherNowItem Item = clusterItem.getItem();
        // An item with no reading keeps whatever the base renderer set.
        if (Item == null) {
            return;
        }

        // Resets the shared generator's style on each call, so pressure, wind and site markers get
        // this style rather than the one left by the previous marker.
        iconGenerator.setStyle(5);
        String title = "";
        String markerTitle = "";
        // The reading becomes the z-index, so higher values draw over lower ones; it stays 0 for
        // WN_SITE and any unlisted kind.
        float zIndex = 0f;

        switch (showDataKind) {
            case WN_TEMP:   // 氣溫
                title = String.format("%s", Item.getTEMP_String());
                zIndex = Item.TEMP;
                iconGenerator.setStyle(Item.getStyle_Temperture());
                break;
            case WN_HUMD:   // 相對濕度
                title = String.format("%s", Item.getHUMD_String());
                zIndex = Item.HUMD;
                iconGenerator.setStyle(Item.getStyle_Humidity());
                break;
            case WN_PRES:   // 海平面氣壓
                title = String.format("%s", Item.getPRES_String());
                zIndex = Item.PRES;
                break;
            case WN_RAIN:   // 累積雨量
                title = String.format("%s", Item.getH24R_String());
                zIndex = Item.H_24R;
                iconGenerator.setStyle(Item.getStyle_Rainfall());
                break;
            case WN_WIND:   // 風
                title = String.format("%s\n%s", Item.getWDIR_String(), Item.getWDSD_String());
                zIndex = Item.WDSD;
                break;
            default:
                break;
        }

        // With no reading text, as in WN_SITE, the icon shows only the station name; otherwise it
        // shows the name and reading on separate lines.
        if (title == null || title.equals("")) {
            markerTitle = String.format("%s", Item.name);
        } else {
            markerTitle = String.format("%s\n%s", Item.name, title);
        }

        Bitmap iconBitmap = iconGenerator.makeIcon(markerTitle);
        markerOptions.snippet(Item.toString());
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconBitmap));
        markerOptions.zIndex(zIndex);
    }

    @Override
    public void onBeforeClusterRendered(Cluster<ObserveWeathernowNowClusterItem> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        String markerTitle = "-";
        // A cluster starts with style 1 and the title "-", and the title stays "-" when no member
        // has a usable reading.
        iconGenerator.setStyle(1);

        if (showDataKind == ShowDataKind.WN_SITE) {
            // Site mode shows only the member count, e.g. 12 stations give "12 個站".
            markerTitle = String.format("%d 個站", cluster.getSize());
        } else {
            // The first valid reading replaces both sentinels if it lies between -9999 and 9999.
            float  maxValue = -9999f;
            float  minValue = 9999f;
            int     wnCount = 0;
            ObserveWeatherNowItem  maxItem = null;
            for (ObserveWeathernowNowClusterItem subClusterItem: cluster.getItems()) {
                if (subClusterItem == null) continue;
                ObserveWeatherNowItem item = subClusterItem.getItem();
                if (item == null) continue;

                float value = -99f;
                // Counted before the validity check, so members skipped below still add to the
                // station total shown.
                wnCount++;
                if (showDataKind == ShowDataKind.WN_TEMP) {
                    // WN_TEMP   // 氣溫
                    value = (float)item.TEMP;
                    // Temperature treats -99 or lower as missing; the other kinds treat any
                    // negative value as missing.
                    if (value <= -99f) continue;
                    // Checked before maxValue is raised, so maxItem ends up as the first member
                    // holding the highest value, e.g. values 20, 25, 25 pick the first 25.
                    if (value > maxValue) maxItem = item;
                } else if (showDataKind == ShowDataKind.WN_HUMD) {
                    // WN_HUMD   // 相對濕度
                    value = (float)item.HUMD;
                    if (value < 0f) continue;
                    if (value > maxValue) maxItem = item;
                } else if (showDataKind == ShowDataKind.WN_PRES) {
                    // WN_PRES   // 海平面氣壓
                    value = (float)item.PRES;
                    if (value < 0f) continue;
                    if (value > maxValue) maxItem = item;
                } else if (showDataKind == ShowDataKind.WN_RAIN) {
                    // WN_RAIN   // 累積雨量
                    value = (float)item.H_24R;
                    if (value < 0f) continue;
                    if (value > maxValue) maxItem = item;
                } else if (showDataKind == ShowDataKind.WN_WIND) {
                    // WN_WIND   // 風
                    value = (float)item.WDSD;
                    if (value < 0f) continue;
                    if (value > maxValue) maxItem = item;
                }

                // For an unlisted kind the value stays -99 and still moves the bounds, but maxItem
                // stays null, so the title remains "-".
                if (value < minValue) minValue = value;
                if (value > maxValue) maxValue = value;

            }
            // Needs a station that set maxItem, which every kind's branch sets for a valid
            // reading.
            if (wnCount > 0 && maxItem != null) {
                // E.g. three stations at 18.4, 21.0 and 25.0 give "3 個站\n18.4~25.0℃" and take the
                // warmest station's style.
                if (showDataKind == ShowDataKind.WN_TEMP) {
                    markerTitle = String.format("%d 個站\n%2.1f~%2.1f℃", wnCount, minValue, maxValue);
                    if (maxItem != null) {
                        iconGenerator.setStyle(maxItem.getStyle_Temperture());
                    }
                } else if (showDataKind == ShowDataKind.WN_HUMD) {
                    // Humidity is scaled by 100 and truncated, e.g. 0.62 and 0.915 give "62~91%".
                    markerTitle = String.format("%d 個站\n%d~%d%%", wnCount, (int)(minValue * 100), (int)(maxValue * 100));
                    iconGenerator.setStyle(maxItem.getStyle_Humidity());
                } else if (showDataKind == ShowDataKind.WN_PRES) {
                    markerTitle = String.format("%d 個站\n%d~%dhPa", wnCount, (int)minValue, (int)maxValue);
                } else if (showDataKind == ShowDataKind.WN_RAIN) {
                    // %.0f rounds rather than truncates, e.g. 12.6 mm shows as 13.
                    markerTitle = String.format("%d 個站\n%.0f~%.0fmm", wnCount, minValue, maxValue);
                    if (maxItem != null) {
                        iconGenerator.setStyle(maxItem.getStyle_Rainfall());
                    }
                } else if (showDataKind == ShowDataKind.WN_WIND) {
                    // Wind sets no style, so like pressure it keeps style 1.
                    markerTitle = String.format("%d 個站\n%.0f~%.0fm/s", wnCount, minValue, maxValue);
                }
            }
        }

        Bitmap iconBitmap = iconGenerator.makeIcon(markerTitle);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconBitmap));
    }
}
