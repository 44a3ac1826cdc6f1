package BriveVo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

/**
 * One observation station on a clustered map, shown with the value of the current data kind.
 */
public final class SiteClusterItem implements ClusterItem {
    public final AirQualityInfo site;
    public final ShowDataKind dataKind;

    public SiteClusterItem(AirQualityInfo site, ShowDataKind dataKind) {
        this.site = site;
        this.dataKind = dataKind;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(site.getLatitude(), site.getLongitude());
    }

    @Override
    public String getTitle() {
        return site.getStationName();
    }

    @Override
    public String getSnippet() {
        return site.getValueText(dataKind);
    }

    /** Station markers are drawn upright; a wind direction is drawn inside the icon itself. */
    public float getRotation() {
        return 0.0f;
    }

    @Override
    public Float getZIndex() {
        return null;
    }
}
