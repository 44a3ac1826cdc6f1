/*
 * Supplies the marker-building callbacks of a Google Maps Android cluster renderer for
 * SiteClusterItem stations, and leaves icon choice to subclasses. New markers are configured
 * through the onBefore hooks and shown markers are refreshed through the Updated hooks. Each
 * rendered marker is tagged with either its Cluster or its AirQualityInfo. Every callback swallows
 * exceptions, so a failing subclass hook leaves a marker partly set rather than breaking the
 * render pass.
 */
package BriveVo;

import com.google.android.gms.maps.model.BitmapDescriptor;
import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

/**
 * Station marker renderer of the clustered observation maps: station and cluster icons come from
 * getIcon and getClusterIcon; clusters are drawn from 5 stations up while minZoom is below maxZoom.
 */
public abstract class ClusterRenderer extends SiteClusterRenderer
{
  /**
   * Compared against maxZoom on each clustering decision. It is volatile, so a write from any
   * thread is seen by the next call. With the defaults, 10 is below 14, so clustering stays
   * enabled.
   */
  public volatile float minZoom = 10.0F;
  public float maxZoom = 14.0F;

  public ClusterRenderer(Context paramContext, GoogleMap paramGoogleMap, ClusterManager<SiteClusterItem> paramClusterManager)
  {
    super(paramContext, paramGoogleMap, paramClusterManager);
  }

  @Override
  public boolean shouldRenderAsCluster(Cluster<SiteClusterItem> paramCluster)
  {
    if (this.minZoom >= this.maxZoom) {
      Object[] arrayOfObject = { Float.valueOf(this.minZoom), Float.valueOf(this.maxZoom) };
      String.format("shouldRenderAsCluster: false (zoom %.1f >= max %.1f)", arrayOfObject);
      return false;
    }
    int i = paramCluster.getSize();
    int j = 5;
    boolean k = i >= j;
    Object[] arrayOfObject = { Boolean.valueOf(k), Integer.valueOf(paramCluster.getSize()), Integer.valueOf(5) };
    String.format("shouldRenderAsCluster: %b (size %d >= min %d)", arrayOfObject);
    return i >= j;
  }

  @Override
  public final void onClusterItemUpdated(SiteClusterItem paramClusterItem, Marker paramMarker)
  {
    SiteClusterItem localItem = paramClusterItem;
    // Refreshes a marker already on the map in place: icon, rotation and z-index are reapplied
    // from the item's site and data kind. If getIcon throws, nothing after it is applied.
    try {
      AirQualityInfo localAirQualityInfo = localItem.site;
      localItem.site.getStationId();
      ShowDataKind localShowDataKind = localItem.dataKind;
      paramMarker.setIcon(getIcon(localAirQualityInfo, localShowDataKind));
      paramMarker.setRotation(localItem.getRotation());
      paramMarker.setZIndex(getItemZIndex(localAirQualityInfo, localShowDataKind));
    }
    catch (Exception localException)
    {
    }
  }

  @Override
  public final void onClusterRendered(Cluster<SiteClusterItem> paramCluster, Marker paramMarker)
  {
    try {
      // The tag lets code holding only the Marker read back the Cluster it stands for; item
      // markers carry their AirQualityInfo instead.
      paramMarker.setTag(paramCluster);
    }
    catch (Exception localException)
    {
    }
  }

  @Override
  public final void onClusterUpdated(Cluster<SiteClusterItem> paramCluster, Marker paramMarker)
  {
    // The icon is recomputed from the current cluster size, so a cluster that gains or loses
    // stations gets a matching icon.
    try {
      BitmapDescriptor localMarkerIcon = getClusterIcon(paramCluster, paramCluster.getSize());
      paramMarker.setIcon(localMarkerIcon);
      float f = getClusterZIndex(paramCluster);
      paramMarker.setZIndex(f);
    } catch (Exception localException) {
    }
  }

  @Override
  public final void onClusterItemRendered(SiteClusterItem paramClusterItem, Marker paramMarker)
  {
    SiteClusterItem localItem = paramClusterItem;
    try {
      AirQualityInfo localAirQualityInfo = localItem.site;
      paramMarker.setTag(localAirQualityInfo);
    } catch (Exception localException) {
    }
  }

  public abstract BitmapDescriptor getClusterIcon(Cluster<SiteClusterItem> paramCluster, int paramInt);

  public abstract BitmapDescriptor getIcon(AirQualityInfo paramAirQualityInfo, ShowDataKind paramShowDataKind);

  /**
   * Cluster and item markers share this default layer; override either method to raise one kind of
   * marker above the other.
   */
  public float getClusterZIndex(Cluster<SiteClusterItem> paramCluster)
  {
    return 1.0F;
  }

  public float getItemZIndex(AirQualityInfo paramAirQualityInfo, ShowDataKind paramShowDataKind)
  {
    return 1.0F;
  }

  /**
   * Builds the info-window text: the value for the data kind, joined after the county name with "
   * - " via TextJoiner when the county is non-null and non-empty.
   */
  public String getSnippet(AirQualityInfo paramAirQualityInfo, ShowDataKind paramShowDataKind)
  {
    String str1 = paramAirQualityInfo.getValueText(paramShowDataKind);
    String str3 = paramAirQualityInfo.getCountyName();
    if ((str3 != null) && (!str3.isEmpty())) {
      str1 = TextJoiner.join(str3, " - ", str1);
    }
    return str1;
  }

  @Override
  public final void onBeforeClusterItemRendered(SiteClusterItem paramClusterItem, MarkerOptions paramMarkerOptions)
  {
    SiteClusterItem localItem = paramClusterItem;
    // Icon, title (the station id), snippet, rotation and z-index are set in that order. An
    // exception at any step leaves the later options at their MarkerOptions defaults.
    try {
      AirQualityInfo localAirQualityInfo = localItem.site;
      ShowDataKind localShowDataKind = localItem.dataKind;
      BitmapDescriptor localMarkerIcon = getIcon(localAirQualityInfo, localShowDataKind);
      paramMarkerOptions.icon(localMarkerIcon);
      paramMarkerOptions.title(localAirQualityInfo.getStationId());
      String str = getSnippet(localAirQualityInfo, localShowDataKind);
      paramMarkerOptions.snippet(str);
      float f1 = localItem.getRotation();
      paramMarkerOptions.rotation(f1);
      float f2 = getItemZIndex(localAirQualityInfo, localShowDataKind);
      paramMarkerOptions.zIndex(f2);
    } catch (Exception localException) {
    }
  }

  @Override
  public final void onBeforeClusterRendered(Cluster<SiteClusterItem> paramCluster, MarkerOptions paramMarkerOptions)
  {
    try {
      BitmapDescriptor localMarkerIcon = getClusterIcon(paramCluster, paramCluster.getSize());
      paramMarkerOptions.icon(localMarkerIcon);
      float f = getClusterZIndex(paramCluster);
      paramMarkerOptions.zIndex(f);
    } catch (Exception localException) {
    }
  }
}
