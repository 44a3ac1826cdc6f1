package BriveVo;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

import java.util.Objects;

/**
 * 地圖 marker 與我的位置按鈕的互動監聽器。
 */
public final class MapInteractionHandler implements GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLongClickListener,
        ClusterManager.OnClusterClickListener<SiteClusterItem>,
        ClusterManager.OnClusterItemClickListener<SiteClusterItem>,
        ClusterManager.OnClusterInfoWindowClickListener<SiteClusterItem>,
        ClusterManager.OnClusterItemInfoWindowClickListener<SiteClusterItem> {
    public final BaseSiteMapManager params;

    public MapInteractionHandler(BaseSiteMapManager params) {
        this.params = params;
    }

    @Override
    public void onInfoWindowClick(Marker it) {
        it.getPosition();
        AirQualityInfo weatherStationState = (AirQualityInfo) it.getTag();
        if (weatherStationState != null) {
            if (this.params.mapContext != null && this.params.dataKind != null) {
                this.params.mapContext.dispatchPanelAction(weatherStationState);
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker zhMarker) {
        zhMarker.getPosition();
        zhMarker.getTitle();
        AirQualityInfo markerData = (AirQualityInfo) zhMarker.getTag();
        if (this.params.dataKind != null) {
            this.params.dataKind.toString();
        }
        ShowDataKind dataKindText = this.params.dataKind != null ? this.params.dataKind : ShowDataKind.AQ_AQI;
        if (markerData != null && this.params.mapContext != null) {
            Objects.toString(dataKindText);
            this.params.logMarkerClick(markerData);
            this.params.selectSiteById(markerData.getStationId());
            markerData.getStationId();
            this.params.mapContext.onPanelEvent(markerData);
        }
        // Without clustering this handler owns marker clicks: it opens the info window itself
        // (when taps show it) and consumes the click.
        if (!this.params.useCluster) {
            if (this.params.showInfoOnTap) {
                zhMarker.showInfoWindow();
            }
            return true;
        }
        return !this.params.showInfoOnTap;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        BaseSiteMapManager mapContext = this.params;
        try {
            AnalyticsEvents.logMapInteract("my_location", mapContext.getSiteType(), null);
        } catch (Exception | Error e) {
        }
        // false lets the map move to the user's location as usual.
        return false;
    }

    /** A tap on the map outside any marker is reported as a map interaction. */
    @Override
    public void onMapClick(LatLng latLng) {
        try {
            AnalyticsEvents.logMapInteract("map_click", params.getSiteType(), null);
        } catch (Exception | Error e) {
        }
    }

    /** A long press on the map is reported as a map interaction. */
    @Override
    public void onMapLongClick(LatLng latLng) {
        try {
            AnalyticsEvents.logMapInteract("map_long_click", params.getSiteType(), null);
        } catch (Exception | Error e) {
        }
    }

    /** A cluster tap zooms in two levels on the cluster, so its stations spread out. */
    @Override
    public boolean onClusterClick(Cluster<SiteClusterItem> cluster) {
        if (params.googleMap == null) return false;
        float zoom = params.googleMap.getCameraPosition().zoom + 2.0f;
        params.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), zoom));
        return true;
    }

    /** A station tap in clustered mode selects the station like a marker tap. */
    @Override
    public boolean onClusterItemClick(SiteClusterItem item) {
        if (item.site != null && params.mapContext != null) {
            params.logMarkerClick(item.site);
            params.selectSiteById(item.site.getStationId());
            params.mapContext.onPanelEvent(item.site);
        }
        // false lets the cluster manager show the station's info window.
        return !params.showInfoOnTap;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster<SiteClusterItem> cluster) {
        onClusterClick(cluster);
    }

    @Override
    public void onClusterItemInfoWindowClick(SiteClusterItem item) {
        if (item.site != null && params.mapContext != null && params.dataKind != null) {
            params.mapContext.dispatchPanelAction(item.site);
        }
    }
}
