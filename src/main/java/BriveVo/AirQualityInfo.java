/*
 * Describes one air-quality station for display, with a static helper that matches a search word
 * against the station.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

/**
 * Station data for air quality display.
 */
public interface AirQualityInfo {

    /**
     * An exact, case-sensitive match on either the id or the name; a null word gives false without
     * reading the provider.
     */
    static boolean matchesName(AirQualityInfo provider, String words) {
        boolean match = false;
        if(null != words) {
            match = words.equals(provider.getStationId()) || words.equals(provider.getStationName());
        }

        return match;
    }

    String getCountyName();
    String getStationId();
    String getStationName();
    double getLatitude();
    double getLongitude();

    String getValueText(ShowDataKind showDataKind);
    int getColorIndex(ShowDataKind showDataKind);
}
