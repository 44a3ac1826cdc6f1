package BriveVo;

import java.util.HashMap;

/**
 * The estimated intensities of one EEW per county (ColorStateHelper.computeCountyIntensity), and
 * the town with the highest estimate: its county and name, its distance from the epicentre and
 * the direction in which the epicentre lies from it.
 */
public final class EewAreaInfo {
    // County code (cityId, e.g. "10016") to the highest estimate among its towns.
    public final HashMap<String, Float> intensities = new HashMap<>();
    // County code to county name.
    public final HashMap<String, String> areaNames = new HashMap<>();
    public float maxIntensity;
    public String maxCounty;
    public String maxArea;
    public double distanceKm;
    // E.g. "東南方": where the epicentre lies, seen from the town of maxArea.
    public String direction;

    @Override
    public String toString() {
        return "EewAreaInfo{max=" + maxIntensity + " " + maxCounty + maxArea + ", counties=" + intensities.size() + "}";
    }
}
