/*
 * Pairs a town with a seismic intensity and a distance. The constructor converts the intensity
 * once into one of ten levels, and toString reads that stored level. Levels 0 to 4 round at the
 * half. Above 4.5, half-unit bands give 5-, 5+, 6- and 6+, and 6.5 or more gives 7.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

/**
 * 村里震度資料
 */
public final class TownIntensityData {

    public final TownInfo town;
    public final float intensity;
    public final double distance;

    public final int level;

    public TownIntensityData(TownInfo town, float intensity, double distance) {
        this.town = town;
        this.intensity = intensity;
        this.distance = distance;
        // 震度分級：0、1、2、3、4、5-、5+、6-、6+、7
        int intensityLevel;
        // Thresholds are tested in rising order. For example, 4.7 fails every test until the one
        // below 5.0 and lands at level 5 ("5-"). A value of 6.5 or more fails every test and takes
        // level 9, and so does NaN.
        if (intensity < 0.5f) {
            intensityLevel = 0;
        } else if (intensity < 1.5f) {
            intensityLevel = 1;
        } else if (intensity < 2.5f) {
            intensityLevel = 2;
        } else if (intensity < 3.5f) {
            intensityLevel = 3;
        } else if (intensity < 4.5f) {
            intensityLevel = 4;
        } else if (intensity < 5.0f) {
            intensityLevel = 5;
        } else if (intensity < 5.5f) {
            intensityLevel = 6;
        } else if (intensity < 6.0f) {
            intensityLevel = 7;
        } else if (intensity < 6.5f) {
            intensityLevel = 8;
        } else {
            intensityLevel = 9;
        }
        this.level = intensityLevel;
    }

    @Override
    public final String toString() {
        String levelStr;
        // Levels 5 to 9 map to the split labels. The constructor only produces levels 0 to 9, so
        // the "?" default is not reached from it.
        switch (this.level) {
            case 0:
                levelStr = "0";
                break;
            case 1:
                levelStr = "1";
                break;
            case 2:
                levelStr = "2";
                break;
            case 3:
                levelStr = "3";
                break;
            case 4:
                levelStr = "4";
                break;
            case 5:
                levelStr = "5-";
                break;
            case 6:
                levelStr = "5+";
                break;
            case 7:
                levelStr = "6-";
                break;
            case 8:
                levelStr = "6+";
                break;
            case 9:
                levelStr = "7";
                break;
            default:
                levelStr = "?";
                break;
        }
        return String.format(
                "TownIntensityData{town=%s, intensity=%.1f, level=%s, distance=%.1fkm}",
                this.town.cityName + this.town.townName, this.intensity, levelStr, this.distance);
    }
}
