/*
 * Holds up to five readings, each from a station with its place, distance and observation time;
 * any reading may be null, and isEmpty reports when all five are.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import java.io.Serializable;

public class WeatherNowNearest implements Serializable {

    public Reading wind;
    public Reading visibility;
    public Reading humidity;
    public Reading pressure;
    public Reading rainfallToday;

    public static class Reading implements Serializable {
        public String stationId;
        public String stationName;

        public double lat;
        public double lon;
        public String county;
        public String town;

        public double distanceKm;
        public String observedAt;

        /**
         * Boxed so a reading can carry no value; beaufort is likewise null unless set.
         */
        public Double value;
        public Integer beaufort; // 幾級風

        public Double extra;
    }

    /** @return true when no reading is set */
    public boolean isEmpty() {
        return wind == null
                && visibility == null
                && humidity == null
                && pressure == null
                && rainfallToday == null;
    }

    /**
     * Distance limit in the same kilometre unit as Reading.distanceKm.
     */
    public static final double MAX_DISTANCE_KM = 30.0;
}
