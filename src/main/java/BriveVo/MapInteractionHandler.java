package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

import java.util.Objects;

/**
 * 地圖 marker 與我的位置按鈕的互動監聽器。
 */
public final class MapInteractionHandler implements InfoWindowClickListener,
        MarkerClickListener,
        LocationButtonClickListener {
    public final MapLayerController params;

    public MapInteractionHandler(MapLayerController params) {
        this.params = params;
    }

    @Override
    public void onResult(MapMarker it) {
        it.getPosition();
        StationData weatherStationState = (StationData) it.getTag();
        if (weatherStationState != null) {
            if (this.params.mapContext != null && this.params.dataKind != null) {
                this.params.mapContext.onStationInfoClick(weatherStationState);
            }
        }
    }

    @Override
    public boolean test(MapMarker zhMarker) {
        zhMarker.getPosition();
        zhMarker.getTitle();
        StationData markerData = (StationData) zhMarker.getTag();
        if (this.params.dataKind != null) {
            this.params.dataKind.toString();
        }
        ShowDataKind dataKindText = this.params.dataKind != null ? this.params.dataKind : ShowDataKind.AQ_AQI;
        if (markerData != null && this.params.mapContext != null) {
            Objects.toString(dataKindText);
            MapMarkerCache markerCache = this.params.markerCache;
            if (markerCache != null) {
                markerCache.onMarkerClick(zhMarker);
            }
            this.params.selectStation(markerData);
            markerData.getStationId();
            this.params.mapContext.onStationSelected(markerData);
        }
        if (this.params.handleMarkerClicks) {
            if (this.params.showInfoWindows) {
                zhMarker.showInfoWindow();
            }
            return true;
        }
        return !this.params.showInfoWindows;
    }

    @Override
    public boolean isReady() {
        MapLayerController mapContext = this.params;
        try {
            AnalyticsLogger.logEvent("my_location", MapHelper.contextOf(mapContext.host, null), "method", null, "layer", mapContext.getLayerName());
        } catch (Exception | Error e) {
        }
        return false;
    }
}
