/*
 * Adapts the shared site map manager to current-weather stations. It turns clustering off, names
 * the site type, supplies the info window layout and text view, titles markers with the station
 * id, and builds each snippet as the kind name plus its value. dataKind2 and windMode drive
 * ObserveMarkerRenderer: createClusterRenderer copies dataKind2 into a new renderer, and
 * updateZoom sets that renderer's minimum zoom. onPositionFound matches a map position to an entry
 * in siteList by its coordinates.
 */
package BriveVo;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

import java.util.Objects;

/**
 * WeatherNow-specific map manager
 */
public final class WeatherNowMapOverlay extends BaseSiteMapManager {

    // The screen told about the station found at a tapped position (set by the activity).
    public WeatherNowActivity mapController;
    /**
     * Copied only into renderers created after it is set. It must be non-null whenever updateZoom
     * runs with windMode true, because the switch reads its ordinal.
     */
    public ShowDataKind dataKind2;
    /**
     * Read only by updateZoom; while it is false, the minimum zoom is 0.
     */
    public boolean windMode = false;

    public static final int DEFAULT_KIND = 0;


    public WeatherNowMapOverlay(BaseMapActivity context, boolean isLightTheme) {
        super(context, isLightTheme);
    }

    @Override
    public final boolean supportsClustering() {
        return false;
    }

    @Override
    public final String getSiteType() {
        return "weathernow";
    }

    // ==================== 相機控制與位置管理 ====================

    /**
     * 移動相機到指定經緯度
     * @param lat 緯度
     * @param lon 經度
     */
    @Override
    public final void moveCamera(double lat, double lon,CameraMoveCallback location) {
        String.format("moveToLocation: lat=%.4f, lng=%.4f, zoom=%.1f", lat, lon, 10.0f);

        // Without a map the move is dropped and the callback is not passed on.
        if (googleMap == null) {
            return;
        }

        LatLng latLng = new LatLng(lat, lon);
        // The zoom is fixed at 10, whatever the current zoom is.
        float zoom = 10f;
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(zoom)
                .build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), location);
    }

    // ==================== 參數配置覆寫 Hooks ====================

    @Override
    public final int getTextViewId() {
        return WidgetIds.station_name;
    }

    @Override
    public final int getLayoutRes() {
        return WeatherViewIds.info_window_weather_now;
    }

    @Override
    public final String getSiteTitle(AirQualityInfo site) {
        WeatherNowDisplayItem displayItem = (WeatherNowDisplayItem) site;
        return displayItem.getStationId();
    }

    @Override
    public final BitmapDescriptor createMarkerIcon(AirQualityInfo site,ShowDataKind dataKind) {
        WeatherNowDisplayItem displayItem = (WeatherNowDisplayItem) site;
        // Every station gets the default marker; neither the site nor the data kind changes the
        // icon.
        return BitmapDescriptorFactory.defaultMarker();
    }

    @Override
    public final void release() {
        // The activity reference is cleared before the base release, so onPositionFound stops
        // matching stations afterwards.
        mapController = null;
        super.release();
    }

    @Override
    public final String getSnippet(AirQualityInfo site,ShowDataKind dataKind) {
        WeatherNowDisplayItem weatherItem = (WeatherNowDisplayItem) site;
        String stringFor = weatherItem.item.getData_String(dataKind);
        // Example: kind WN_TEMP with value text "25.3" gives "WN_TEMP: 25.3".
        return dataKind.name()+": "+stringFor;
    }

    public final void updateZoom() {
        // Only ObserveMarkerRenderer has minZoom; any other renderer, or none, leaves the zoom
        // unchanged.
        if (!(clusterRenderer instanceof ObserveMarkerRenderer)) {
            return;
        }

        float zoom = 0;
        // Example: in wind mode, WN_WIND_SPEED gives 13 and WN_TEMP gives 10; with wind mode off
        // the result is 0.
        if(windMode){
            switch (dataKind2){
                case WN_WIND:
                case WN_WIND_SPEED:
                    zoom = 13f;
                    break;
                default:
                    zoom = 10f;
                    break;
            }
        }

        ((ObserveMarkerRenderer) clusterRenderer).minZoom = zoom;
    }

    @Override
    public final SiteClusterRenderer createClusterRenderer() {
        // Returns null until both the map and the cluster manager exist.
        if (googleMap == null || clusterManager == null) {
            return null;
        }
        ObserveMarkerRenderer observeRenderer =
                new ObserveMarkerRenderer(context, googleMap, clusterManager);
        // A null dataKind2 leaves the renderer's own default kind in place.
        if(dataKind2!=null){
            observeRenderer.dataKind = dataKind2;
        }
        return observeRenderer;
    }

    @Override
    public final void onPositionFound(LatLng location) {
        Objects.toString(location);

        if (mapController != null) {
            ObserveWeatherNowItem foundItem = null;

            for (Object entry : siteList) {
                AirQualityInfo site = (AirQualityInfo) entry;
                // Entries of other site types are skipped.
                if (!(site instanceof WeatherNowDisplayItem)) {
                    continue;
                }

                WeatherNowDisplayItem displayItem = (WeatherNowDisplayItem) site;
                ObserveWeatherNowItem item = displayItem.item;

                // A station matches when its latitude and longitude each differ by less than
                // 0.0001 degrees (about 11 m of latitude), and the first match in siteList wins.
                if (Math.abs(item.lat - location.latitude) < 0.0001
                        && Math.abs(item.lon - location.longitude) < 0.0001) {
                    foundItem = item;
                    break;
                }
            }

            if (foundItem != null) {
                int targetCode = WeatherNowActivity.DEFAULT_INDEX;
            }
        }
    }

}
