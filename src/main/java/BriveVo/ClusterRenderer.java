package BriveVo;

import com.google.android.gms.maps.model.BitmapDescriptor;
import android.content.Context;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

public abstract class ClusterRenderer extends ClusterRendererBase
{
  public volatile float minZoom = 10.0F;
  public float maxZoom = 14.0F;

  public ClusterRenderer(Context paramContext, BaseWebViewComponent paramBaseWebViewComponent, ClusterConfig paramClusterConfig)
  {
    super(paramContext, paramBaseWebViewComponent, paramClusterConfig);
  }

  @Override
  public boolean shouldRenderAsCluster(Cluster paramCluster)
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
  public final void renderItem(ClusterItem paramClusterItem, Marker paramMarker)
  {
    AirQualityClusterItem localItem = (AirQualityClusterItem)paramClusterItem;
    try {
      AirQualityInfo localAirQualityInfo = localItem.item;
      localItem.item.getStationId();
      ShowDataKind localShowDataKind = localItem.kind;
      paramMarker.setIcon(getIcon(localAirQualityInfo, localShowDataKind));
      paramMarker.setRotation(localItem.getRotation());
      paramMarker.setZIndex(getItemZIndex(localAirQualityInfo, localShowDataKind));
    }
    catch (Exception localException)
    {
    }
  }

  @Override
  public final void renderCluster(Cluster paramCluster, Marker paramMarker)
  {
    try {
      paramMarker.setTag(paramCluster);
    }
    catch (Exception localException)
    {
    }
  }

  @Override
  public final void renderClusterMarker(Cluster paramCluster, Marker paramMarker)
  {
    try {
      BitmapDescriptor localMarkerIcon = getClusterIcon(paramCluster, paramCluster.getSize());
      paramMarker.setIcon(localMarkerIcon);
      float f = getClusterZIndex(paramCluster);
      paramMarker.setZIndex(f);
    } catch (Exception localException) {
    }
  }

  @Override
  public final void renderRemoval(ClusterItem paramClusterItem, Marker paramMarker)
  {
    AirQualityClusterItem localItem = (AirQualityClusterItem)paramClusterItem;
    try {
      AirQualityInfo localAirQualityInfo = localItem.item;
      paramMarker.setTag(localAirQualityInfo);
    } catch (Exception localException) {
    }
  }

  public abstract BitmapDescriptor getClusterIcon(Cluster paramCluster, int paramInt);

  public abstract BitmapDescriptor getIcon(AirQualityInfo paramAirQualityInfo, ShowDataKind paramShowDataKind);

  public float getClusterZIndex(Cluster paramCluster)
  {
    return 1.0F;
  }

  public float getItemZIndex(AirQualityInfo paramAirQualityInfo, ShowDataKind paramShowDataKind)
  {
    return 1.0F;
  }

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
  public final void applyMarkerOptions(ClusterItem paramClusterItem, MarkerOptions paramMarkerOptions)
  {
    AirQualityClusterItem localItem = (AirQualityClusterItem)paramClusterItem;
    try {
      AirQualityInfo localAirQualityInfo = localItem.item;
      ShowDataKind localShowDataKind = localItem.kind;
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
  public final void applyClusterOptions(Cluster paramCluster, MarkerOptions paramMarkerOptions)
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
