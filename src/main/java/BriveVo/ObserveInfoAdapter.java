/*
 * Adapts air-quality, radiation and UV-index station data to map markers. Each constructor fixes
 * the kind from the activity type it receives, and every override switches on that kind to pick
 * the site type string, info-window layout, marker icon, z-order, snippet and title. Icons come
 * from one shared badge renderer: applyStyle sets its style immediately before renderLabel draws
 * the text, so the two calls must stay paired. Each override casts the incoming info to its kind's
 * display-item class, so the adapter must only receive items matching the activity it was built
 * for.
 */
package BriveVo;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ObserveIndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.IndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ermi.ERMIStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;
import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.ermi.ERMIActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;

public final class ObserveInfoAdapter extends BaseSiteMapManager {
  /**
   * Set once per constructor; every switch sends any value other than 0 or 1 to the UVI branch.
   */
  public final int kind; // 0=airquality, 1=radiation, 2=uvi
  /**
   * Stateful renderer: the style applied last governs the next rendered label.
   */
  public final IconBadgeRenderer labelBuilder;

  /**
   * The air-quality variant calls the one-argument super constructor, unlike the other two.
   */
  public ObserveInfoAdapter(AirQualityActivity activity) {
    super(activity);
    this.kind = 0;
    this.labelBuilder = new IconBadgeRenderer(activity);
    this.locationReady = true;
    this.clusterReady = true;
    this.reuseMarkers = true;
  }

  public ObserveInfoAdapter(ERMIActivity activity) {
    super(activity, false);
    this.kind = 1;
    this.labelBuilder = new IconBadgeRenderer(activity);
    this.locationReady = true;
    this.reuseMarkers = true;
    this.clusterReady = true;
  }

  public ObserveInfoAdapter(UVIActivity activity) {
    super(activity, false);
    this.kind = 2;
    this.labelBuilder = new IconBadgeRenderer(activity);
    this.locationReady = true;
    this.reuseMarkers = true;
    this.clusterReady = true;
  }

  @Override public final String getSiteType() {
    switch (kind) {
      case 0: return "airquality";
      case 1: return "radiation";
      default: return "uvi";
    }
  }

  @Override public final int getLayoutRes() {
    switch (kind) {
      case 0: return WeatherViewIds.info_window_air_quality_simple;
      case 1: return WeatherViewIds.info_window_ermi_simple;
      default: return WeatherViewIds.info_window_uvi_simple;
    }
  }

  @Override public final int getTextViewId() {
    switch (kind) {
      case 0: return WidgetIds.station_name;
      case 1: return WidgetIds.station_name;
      default: return WidgetIds.station_name;
    }
  }

  @Override
  public final BitmapDescriptor createMarkerIcon(AirQualityInfo info, ShowDataKind kind) {
    switch (this.kind) {
      case 0: {
        AirQualityDisplayItem item = (AirQualityDisplayItem) info;
        // Without a reading, the level-00 style is used.
        MyIconStyle style = item.item == null
          ? MyIconStyle.AIR_QUALITY_AQI_LEVEL_00
          : item.item.getStyle(item.kind);
        labelBuilder.applyStyle(style);
        return BitmapDescriptorFactory.fromBitmap(
          labelBuilder.renderLabel(item.valueText())
        );
      }
      case 1: {
        ErmiDisplayItem item = (ErmiDisplayItem) info;
        // The parameter kind is the selected data kind, distinct from this.kind; any selection
        // other than ERMI gets the stock marker.
        if (kind != ShowDataKind.ERMI) {
          return BitmapDescriptorFactory.defaultMarker();
        }
        int levelIdx = 0;
        if (item.measurement != null && item.measurement.ERMI != null) {
          float v = item.measurement.ERMI.floatValue();
          ERMIStrategy strategy = ObserveIndicatorStrategyFactory.getERMIStrategy();
          // Negative readings reach the strategy as null; for example -1.0 becomes null while 0.25
          // passes as 0.25.
          Double d = v >= 0 ? (double) v : null;
          // The level stays 0 when no strategy is available.
          if (strategy != null) levelIdx = strategy.calculateLevelIndex(d);
        }
        // Level indices outside 0 to 3 fall back to the level-00 style.
        labelBuilder.applyStyle(levelIdx == 0 ? MyIconStyle.ERMI_LEVLE_00
          : levelIdx == 1 ? MyIconStyle.ERMI_LEVLE_01
          : levelIdx == 2 ? MyIconStyle.ERMI_LEVLE_02
          : levelIdx == 3 ? MyIconStyle.ERMI_LEVLE_03 : MyIconStyle.ERMI_LEVLE_00);
        // The label shows three decimals, so 0.1234 renders as 0.123, or -- when no ERMI value
        // exists.
        return BitmapDescriptorFactory.fromBitmap(labelBuilder.renderLabel(
          item.measurement == null || item.measurement.ERMI == null
            ? "--" : String.format("%.3f", item.measurement.ERMI)));
      }
      default: {
        UviDisplayItem item = (UviDisplayItem) info;
        if (kind != ShowDataKind.UVI) {
          return BitmapDescriptorFactory.defaultMarker();
        }
        // These defaults cover a missing item or reading: a -- label with the level-00 style.
        String label = "--";
        MyIconStyle style = MyIconStyle.UVI_LEVLE_00;
        if (item.item != null && item.item.UVI != null) {
          style = item.item.getStyle();
          // The whole-number format rounds half up, so 6.4 shows as 6 and 6.5 as 7.
          label = String.format("%.0f", item.item.UVI);
        }
        labelBuilder.applyStyle(style);
        return BitmapDescriptorFactory.fromBitmap(labelBuilder.renderLabel(label));
      }
    }
  }

  @Override
  public void customizeMarker(MarkerOptions marker, AirQualityInfo info) {
    switch (this.kind) {
      case 0: {
        AirQualityDisplayItem item = (AirQualityDisplayItem) info;
        // The z-index stays 0 when there is no item or numeric value, and negative values are
        // clamped to 0, so 35.2 gives 35.2 and -3 gives 0.
        float lineWidth = 0;
        if (item.item != null) {
          Double value = IndicatorStrategyFactory
            .getStrategy(item.kind).extractNumericValue(item.item);
          if (value != null) lineWidth = Math.max(0.0F, value.floatValue());
        }
        // Higher readings draw above lower ones.
        marker.zIndex(lineWidth);
        return;
      }
      // Radiation and UV markers keep the default options.
      default:
        return;
    }
  }

  @Override public final String getSnippet(AirQualityInfo info, ShowDataKind kind) {
    switch (this.kind) {
      case 0: return ((AirQualityDisplayItem) info).site.getId();
      case 1: {
        ErmiDisplayItem item = (ErmiDisplayItem) info;
        // Selections other than ERMI yield an empty snippet.
        return kind == ShowDataKind.ERMI ? item.getValueText(ShowDataKind.ERMI) : "";
      }
      default: {
        UviDisplayItem item = (UviDisplayItem) info;
        if (kind == ShowDataKind.UVI) {
          String uviValue = item.getValueText(ShowDataKind.UVI);
          // A missing item gets a fixed no-data text instead of a level description.
          String level = item.item == null
            ? "無資料"
            : ObserveIndicatorStrategyFactory.getUVIStrategy()
            .getLevelDescription(item.item);
          return StringUtils.join("UVI: ", uviValue, " - ", level);
        }
        // For other selections, city, town and site name are joined with single spaces, skipping
        // null or empty parts; with only town and site name set, the result is the town, a space,
        // then the site name.
        StringBuilder sb = new StringBuilder();
        if (item.site.getCity() != null && !item.site.getCity().isEmpty())
          sb.append(item.site.getCity());
        if (item.site.getTown() != null && !item.site.getTown().isEmpty())
          sb.append(sb.length() > 0 ? " " : "").append(item.site.getTown());
        if (item.site.getSiteName() != null && !item.site.getSiteName().isEmpty())
          sb.append(sb.length() > 0 ? " " : "").append(item.site.getSiteName());
        return sb.toString();
      }
    }
  }

  @Override public final String getSiteTitle(AirQualityInfo info) {
    switch (this.kind) {
      case 0: return ((AirQualityDisplayItem) info).site.getSiteName();
      // Radiation and UV titles use the station id, while air quality uses the site name.
      case 1: return ((ErmiDisplayItem) info).getStationId();
      default: return ((UviDisplayItem) info).getStationId();
    }
  }

}
