/*
 * Maps a float to a stepped double through a sorted table, using the entry at or below the value.
 */
package BriveVo;

import java.util.Map;

public final class EarthquakeIntensityTable {
    public static final FloatDoubleTreeMap intensityMap;
    public float threshold;

    static {
        FloatDoubleTreeMap map = new FloatDoubleTreeMap();
        map.put(0.0f, Double.valueOf(50.0d));
        map.put(5.0f, Double.valueOf(40.0d));
        map.put(6.0f, Double.valueOf(30.0d));
        map.put(7.0f, Double.valueOf(20.0d));
        map.put(8.0f, Double.valueOf(10.0d));
        map.put(9.0f, Double.valueOf(5.0d));
        map.put(10.0f, Double.valueOf(0.0d));
        intensityMap = map;
    }

    /**
     * For example, 5.5 gives 40, 9.9 gives 5, and 10 up to 12.9 gives 0. Any value of 13 or more
     * returns 0 at once, and a negative value has no floor entry, so it gets 50.
     */
    public static double getIntensityValue(float value) {
        if (value >= 13.0f) {
            return 0.0d;
        }
        Map.Entry floorEntry = intensityMap.floorEntry(Float.valueOf(value));
        if (floorEntry != null) {
            return ((Double) floorEntry.getValue()).doubleValue();
        }
        return 50.0d;
    }
}
