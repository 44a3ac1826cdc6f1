/*
 * Turns earthquake report items into Google Map markers on top of the base site-map manager.
 * addSiteMarker builds each marker from the item's coordinates, its station id as title, the text
 * from buildSnippet and a badge icon from buildMarkerIcon, then tags the marker with the item. The
 * icon's style and label follow either the report's magnitude or its maximum intensity, depending
 * on the data kind passed in. One badge renderer is reused for every icon, and added markers are
 * kept in a list that setSites empties before passing new sites to the base class.
 */
package BriveVo;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportGISActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EarthquakeMarkerLayer extends BaseSiteMapManager {
    public static final int ZERO = 0;
    /**
     * buildMarkerIcon applies a style to this shared renderer on each call before rendering.
     */
    public final IconBadgeRenderer iconBuilder;
    /**
     * Markers that addMarker returned non-null, each tagged with its EarthquakeDisplayItem.
     */
    public final ArrayList markers;

    /**
     * Builds the info-window text: an optional headline line, then magnitude and intensity text,
     * then a depth line when the depth is positive.
     */
    public static String buildSnippet(EarthquakeDisplayItem earthquakeItem) {
        StringBuilder sb = new StringBuilder();
        String description = QuakeReportUtils.getHeadline(earthquakeItem.report);
        // The headline and its newline are added only when it is non-empty, so a report without
        // one starts directly with the magnitude line.
        if (description != null && !description.isEmpty()) {
            sb.append(description);
            sb.append("\n");
        }
        sb.append("規模 ");
        sb.append(earthquakeItem.getValueText(ShowDataKind.QUAKE_MAGNITUDE));
        sb.append(" / 震度 ");
        sb.append(earthquakeItem.getValueText(ShowDataKind.QUAKE_INTENSITY));
        QuakeReports.Epicenter epicenter = earthquakeItem.report.epicenter;
        Double depth;
        float epicenterDepth;
        // A missing epicenter or depth counts as 0, which leaves the depth line out.
        if (epicenter != null && (depth = epicenter.depth) != null) {
            epicenterDepth = depth.floatValue();
        } else {
            epicenterDepth = 0.0F;
        }
        // Depth at or below zero ends the text here; a depth of 12.34 instead appends "\n深度 12.3
        // 公里" through the one-decimal format.
        if (epicenterDepth <= 0.0F) {
            return sb.toString();
        }
        sb.append("\n深度 ");
        sb.append(String.format("%.1f 公里", Float.valueOf(epicenterDepth)));
        return sb.toString();
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds2.info_window_earthquake_simple;
    }

    @Override
    public final String getSiteType() {
        return "quake";
    }

    @Override
    public final int getTextViewId() {
        return DetailIds.earthquake_info;
    }

    @Override
    public final void moveToCoordinates(double lat, double lng) {
        String.format("moveToSite (non-cluster): lat=%.4f, lng=%.4f", Double.valueOf(lat), Double.valueOf(lng));
        LatLng latLng = new LatLng(lat, lng);
        moveCamera(lat, lng, new CameraMoveCallback(this, latLng, false, 7));
    }

    public EarthquakeMarkerLayer(EarthquakeReportGISActivity activity) {
        super(activity, false);
        ShowDataKind kind = ShowDataKind.AQ_AQI;
        this.markers = new ArrayList();
        this.iconBuilder = new IconBadgeRenderer(activity);
        this.locationReady = true;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        UiSettings uiSettings = googleMap.getUiSettings();
        // Turns the map toolbar off (the UI settings delegate's transaction 18 with false).
        uiSettings.setMapToolbarEnabled(false);
    }

    @Override
    public final void addSiteMarker(AirQualityInfo site, ShowDataKind dataType) {
        // The cast sits outside the try block, so a site that is not an EarthquakeDisplayItem
        // throws to the caller instead of being skipped; before the map is ready the call just
        // returns.
        EarthquakeDisplayItem earthquakeDisplayItem = (EarthquakeDisplayItem) site;
        if (this.googleMap == null) {
            return;
        }
        try {
            double latitude = earthquakeDisplayItem.getLatitude();
            double longitude = earthquakeDisplayItem.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            BitmapDescriptor markerIcon = buildMarkerIcon(earthquakeDisplayItem, dataType);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title(earthquakeDisplayItem.getStationId());
            markerOptions.snippet(buildSnippet(earthquakeDisplayItem));
            markerOptions.icon(markerIcon);
            // addMarker may return null; only a returned marker gets the item as its tag and is
            // kept in markers.
            Marker addMarker = this.googleMap.addMarker(markerOptions);
            if (addMarker != null) {
                addMarker.setTag(earthquakeDisplayItem);
                this.markers.add(addMarker);
            }
        } catch (Exception e) {
            // Any exception while building or adding the marker is caught here, so that item gets
            // no marker and the call returns normally.
            earthquakeDisplayItem.getStationId();
        }
    }

    /**
     * Schedules a MarkerRetryTask on the main thread 100 ms later with the target and the given
     * retry count; with no map nothing is scheduled.
     */
    public final void animateToMarkerWithRetry(LatLng latLng, int retryCount) {
        String.format("findAndAnimateMarkerWithRetry: position=(%.4f, %.4f), retryCount=%d", Double.valueOf(latLng.latitude), Double.valueOf(latLng.longitude), Integer.valueOf(retryCount));
        if (this.googleMap == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new MarkerRetryTask(this, latLng, retryCount, 0), 100L);
    }

    @Override
    public final BitmapDescriptor createMarkerIcon(AirQualityInfo site, ShowDataKind dataType) {
        return buildMarkerIcon((EarthquakeDisplayItem) site, dataType);
    }

    /**
     * Picks a badge style and label from the data kind; values that fail the checks fall back to
     * SCALE_00 with the label "--".
     */
    public final BitmapDescriptor buildMarkerIcon(EarthquakeDisplayItem earthquakeDisplayItem, ShowDataKind dataType) {
        MyIconStyle myIconStyle;
        ShowDataKind showDataKind = ShowDataKind.QUAKE_MAGNITUDE;
        String str = "--";
        if (dataType == showDataKind) {
            float magnitude = QuakeReportUtils.getMagnitude(earthquakeDisplayItem.report);
            if (magnitude > 0.0F) {
                // Magnitude bands are one unit wide up to 7: 4.3 fails the <4.0 test but passes
                // <5.0, giving SCALE_05_lower and label "4.3"; 7.0 and above gives SCALE_07.
                myIconStyle = magnitude < 1.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_01 : magnitude < 2.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_02 : magnitude < 3.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_03 : magnitude < 4.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_04 : magnitude < 5.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_05_lower : magnitude < 6.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_05_upper : magnitude < 7.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_06_lower : MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_07;
                str = String.format("%.1f", Float.valueOf(magnitude));
            } else {
                myIconStyle = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_00;
            }
        } else if (dataType == ShowDataKind.QUAKE_INTENSITY) {
            float intensity = QuakeReportUtils.getMaxIntensity(earthquakeDisplayItem.report);
            // Zero is accepted for intensity, unlike magnitude where only values above zero count;
            // a negative intensity keeps SCALE_00 and "--".
            if (intensity >= 0.0F) {
                // Bands are whole units below 5 and half units from 5 to 7: 5.7 fails <5.5 but
                // passes <6.0, giving SCALE_05_upper; 0.4 gives SCALE_00 while the label still
                // comes from getValueText.
                myIconStyle = intensity < 1.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_00 : intensity < 2.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_01 : intensity < 3.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_02 : intensity < 4.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_03 : intensity < 5.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_04 : intensity < 5.5F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_05_lower : intensity < 6.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_05_upper : intensity < 6.5F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_06_lower : intensity < 7.0F ? MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_06_upper : MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_07;
                str = earthquakeDisplayItem.getValueText(dataType);
            } else {
                myIconStyle = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_00;
            }
        } else {
            Objects.toString(dataType);
            // Any other data kind gets SCALE_00 and the "--" label.
            myIconStyle = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_00;
        }
        IconBadgeRenderer iconBadgeRenderer = this.iconBuilder;
        iconBadgeRenderer.applyStyle(myIconStyle);
        BaseMapActivity context = this.context;
        // The color override repeats the value tests: magnitudes above 0 and intensities of 1 or
        // more get a scale color, so an intensity in [0, 1) keeps whatever bubble color applyStyle
        // left.
        if (dataType == showDataKind && QuakeReportUtils.getMagnitude(earthquakeDisplayItem.report) > 0.0F) {
            iconBadgeRenderer.setBubbleColor(IntensityColors.getMagnitudeColor(context, QuakeReportUtils.getMagnitude(earthquakeDisplayItem.report)));
        } else if (dataType == ShowDataKind.QUAKE_INTENSITY && QuakeReportUtils.getMaxIntensity(earthquakeDisplayItem.report) >= 1.0F) {
            iconBadgeRenderer.setBubbleColor(IntensityColors.getIntensityColor(context, QuakeReportUtils.getMaxIntensity(earthquakeDisplayItem.report)));
        }
        // The label ("4.3", the intensity text or "--") is drawn onto the badge and the bitmap
        // wrapped as a marker icon.
        return ViewModelSupport.createBitmapDescriptor(iconBadgeRenderer.renderLabel(str));
    }

    @Override
    public final String getSiteTitle(AirQualityInfo site) {
        return ((EarthquakeDisplayItem) site).getStationId();
    }

    @Override
    public final String getSnippet(AirQualityInfo site, ShowDataKind dataType) {
        // The data kind is ignored; this is the same text markers get in addSiteMarker.
        return buildSnippet((EarthquakeDisplayItem) site);
    }

    @Override
    public final void setSites(List sites, ShowDataKind aqiData) {
        // Emptying the list first means markers holds only markers added after these sites arrive.
        this.markers.clear();
        super.setSites(sites, aqiData);
    }
}
