/*
 * Holds a versioned list of UVI advice levels, which Gson maps from JSON through the
 * SerializedName keys, and picks the level whose range holds a given UV index.
 */
package com.drameto.TaiwanWeatherInformation.weatherobserve.uvi;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * UVI level configuration
 */
public class UVIAdviceConfig {
    @SerializedName("version")
    private String version;

    @SerializedName("levels")
    private List<UVIAdviceLevel> levels;

    public UVIAdviceConfig() {
        this.levels = new ArrayList<>();
    }

    public UVIAdviceConfig(String version, List<UVIAdviceLevel> levels) {
        this.version = version;
        // A null argument becomes an empty list, and setLevels keeps the same rule.
        this.levels = levels != null ? levels : new ArrayList<>();
    }

    /**
     * Levels are scanned in list order and the first one that containsUVI accepts is returned, so
     * with overlapping ranges the earlier level wins; the result is null for a null or empty list
     * or when nothing matches.
     */
    public UVIAdviceLevel findLevelByUVI(double uvi) {
        if (levels == null || levels.isEmpty()) {
            return null;
        }
        for (UVIAdviceLevel level : levels) {
            if (level.containsUVI(uvi)) {
                return level;
            }
        }
        return null;
    }

    public int getLevelCount() {
        return levels != null ? levels.size() : 0;
    }

    public List<UVIAdviceLevel> getLevels() {
        return levels;
    }
    public String getVersion() {
        return version;
    }
    public boolean isValid() {
        return levels != null && !levels.isEmpty();
    }
    public void setLevels(List<UVIAdviceLevel> levels) {
        this.levels = levels != null ? levels : new ArrayList<>();
    }
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "UVIAdviceConfig{" +
                "version='" + version + '\'' +
                ", levelCount=" + getLevelCount() +
                '}';
    }
}
