package BriveVo;

import org.json.JSONObject;

/**
 * One named entry of an ads configuration; json is null for an entry without a body.
 */
public final class ConfigEntry {
    public final String name;
    public final JSONObject json;

    public ConfigEntry(String name, JSONObject json) {
        this.name = name;
        this.json = json;
    }
}
