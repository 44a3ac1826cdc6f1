package BriveVo;

import org.json.JSONObject;

/**
 * Takes the JSON of the config entry it is registered for.
 */
public interface JsonHandler {
    void handle(JSONObject json);
}
