package BriveVo;

import java.util.Map;

/**
 * Takes the values of the config entry it is registered for, each in its string form.
 */
public interface MapHandler {
    void handle(Map<String, String> values);
}
