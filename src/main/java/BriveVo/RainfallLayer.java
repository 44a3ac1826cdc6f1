/*
 * Draws rainfall observations on a Google map as a blue heatmap, alongside the station markers
 * handled by the base site manager. Station readings become weighted points, with each positive
 * rainfall amount compressed on a log scale. Those points feed one HeatmapTileProvider, whose tile
 * overlay is added to the map on the first draw and refreshed in place afterwards. The heatmap
 * holder, rainfallData and the cached points are shared state: drawHeatmap fills points lazily
 * from rainfallData, and release removes the overlay and drops all three before the base class
 * releases.
 */
package BriveVo;

import com.google.android.gms.maps.model.BitmapDescriptor;
import android.graphics.Color;
import android.os.RemoteException;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.heatmaps.Gradient;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallSiteItem;
import com.drameto.TaiwanWeatherInformation.weatherobserve.rainfall.RainfallActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class RainfallLayer extends BaseSiteMapManager {

    // primary: the heatmap tile provider, secondary: its tile overlay on the map.
    public final EewDataManager heatmap = new EewDataManager(10, false);
    public RainfallAllData rainfallData;
    /**
     * Cached heatmap points. While this is non-null, drawHeatmap reuses it instead of rebuilding,
     * so setting it to null forces a rebuild from rainfallData on the next draw.
     */
    public ArrayList<WeightedLatLng> points;

    public RainfallLayer(RainfallActivity context) {
        super(context, true);
        this.locationReady = true;
    }

    @Override
    public final String getSiteType() { return "rainfall"; }

    @Override
    public final int getLayoutRes() { return WeatherViewIds.info_window_rainfall_simple; }

    @Override
    public final int getTextViewId() { return WidgetIds.station_name; }

    @Override
    public final void release() {
        EewDataManager heatmap = this.heatmap;
        // Any failure while removing the overlay is swallowed, so the remaining fields and the
        // base release still get cleared.
        try {
            TileOverlay overlay = (TileOverlay) heatmap.secondary;
            if (overlay != null) {
                overlay.remove();
                heatmap.secondary = null;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        heatmap.primary = null;

        rainfallData = null;
        points = null;
        super.release();
    }

    @Override
    public final BitmapDescriptor createMarkerIcon(AirQualityInfo item, ShowDataKind dataKind) {
        return BitmapDescriptorFactory.defaultMarker();
    }

    @Override
    public final void onMarkersUpdated() {
        // Redraws only when both the data and the cached points already exist; this path never
        // builds the points itself.
        if (points != null && rainfallData != null) {
            drawHeatmap();
        }
    }

    @Override
    public final SiteClusterRenderer createClusterRenderer() {
        if (googleMap == null || clusterManager == null) return null;
        RainfallMarkerStyleProvider renderer = new RainfallMarkerStyleProvider(context, googleMap, clusterManager);
        // A null dataKind leaves the renderer's own default kind in place.
        if (dataKind != null) renderer.showDataKind = dataKind;
        return renderer;
    }

    @Override
    public final String getSnippet(AirQualityInfo item, ShowDataKind dataKind) {
        return "雨量: " + item.getValueText(dataKind) + " mm";
    }

    @Override
    public final String getSiteTitle(AirQualityInfo site) {
        // Every item on this layer is cast to RainfallDisplayItem; any other item type throws
        // ClassCastException.
        return ((RainfallDisplayItem) site).site.name;
    }

    public final void drawHeatmap() {
        try {
            if (googleMap == null) return;
            if (rainfallData == null) return;
            if (this.points == null) {
                this.points = toWeightedLatLngs(rainfallData, dataKind);
            } else {
                this.points.size();
            }
            // With no positive readings the method returns before touching the provider, so an
            // existing overlay keeps showing its previous tiles.
            if (this.points.isEmpty()) return;
            this.points.size();

            // Intensity from 0 to 0.3 fades from transparent to light blue, reaches blue at 0.6
            // and dark blue at the maximum, while alpha rises through 0, 100, 150 and 200.
            float[] startPoints = {0.0f, 0.3f, 0.6f, 1f};
            int[] colorMap = {
                    Color.argb(0, 0, 0, 0),
                    Color.argb(100, 135, 206, 250),  // 淺藍
                    Color.argb(150, 30, 144, 255),   // 藍
                    Color.argb(200, 0, 100, 200)     // 深藍
            };
            Gradient colorProvider = new Gradient(colorMap, startPoints);
            // The provider and its overlay are made once; later draws swap the points and redraw
            // the tiles.
            if (heatmap.primary == null) {
                HeatmapTileProvider provider = new HeatmapTileProvider.Builder()
                        .weightedData(points).gradient(colorProvider).build();
                heatmap.primary = provider;
                heatmap.secondary = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(provider));
            } else {
                ((HeatmapTileProvider) heatmap.primary).setWeightedData(points);
                ((TileOverlay) heatmap.secondary).clearTileCache();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static ArrayList<WeightedLatLng> toWeightedLatLngs(RainfallAllData allData,
                                                      ShowDataKind dataKind) {
        Objects.toString(dataKind);
        ArrayList<WeightedLatLng> list = new ArrayList<>();
        // Missing site or data maps yield an empty list, which drawHeatmap treats as nothing to
        // draw.
        if (allData.getSite() == null || allData.getData() == null) return list;

        try {
            for (Map.Entry<String,RainfallSiteItem> entry : allData.getSite().entrySet()) {
                RainfallSiteItem site = entry.getValue();
                // Stations with a zero latitude or longitude are left out. Stations with no
                // matching reading or a non-positive reading are also skipped below.
                if (site == null || site.Latigude == 0 || site.Longitude == 0) continue;

                RainfallItem item = (RainfallItem) allData.getData().get(site.id);
                if (item == null) continue;

                Double value = item.getRainFallData(dataKind);
                if (value == null || value <= 0) continue;

                // Log scaling keeps heavy rain from swamping the map: 9 mm gives log10(10)*10 =
                // 10, and 99 mm gives log10(100)*10 = 20.
                value = Math.log10(value + 1) * 10;
                if (value <= 0) continue;

                LatLng pos = new LatLng(site.Latigude, site.Longitude);
                WeightedLatLng point = new WeightedLatLng(pos, value);
                list.add(point);
            }
        } catch (Exception e) {
            // The exception is dropped, so a failure partway through returns the points gathered
            // before it.
            e.getMessage();
        }

        return list;
    }
}
