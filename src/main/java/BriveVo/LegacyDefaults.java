package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What UpgradeMigration needs to know about the legacy app: the push topics it subscribed to, the
 * per-intensity regions of its alert settings ("eew_sound_<region>" and the like, the same keys as
 * today's intensity levels) with their default volumes, and how to read an int from its
 * preference file.
 */
public abstract class LegacyDefaults {
    /** The legacy GCM topics (/topics/eew, heart_beat, notification, command). */
    public static final List<String> oldTopics =
            Collections.unmodifiableList(Arrays.asList("eew", "heart_beat", "notification", "command"));

    public static final List<String> regions;
    /** Region to the default volume it had, the same default the current settings use. */
    public static final Map<String, Integer> defaultVolumes;

    static {
        List<String> keys = new ArrayList<>();
        Map<String, Integer> volumes = new LinkedHashMap<>();
        for (IntensityLevel level : IntensityLevel.values()) {
            keys.add(level.getKeySuffix());
            volumes.put(level.getKeySuffix(), EewPreferenceManager.intensityToVolume(level.getValue()));
        }
        regions = Collections.unmodifiableList(keys);
        defaultVolumes = Collections.unmodifiableMap(volumes);
    }

    /**
     * The legacy preference as an int: an int or long value as is, a numeric string parsed.
     * Missing or unreadable values give null.
     */
    public static Integer readInt(String key, Map<String, ?> prefs) {
        Object value = prefs.get(key);
        if (value instanceof Integer) return (Integer) value;
        if (value instanceof Long) return ((Long) value).intValue();
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
