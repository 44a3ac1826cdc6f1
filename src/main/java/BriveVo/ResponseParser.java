/*
 * Turns a JSON object and a context key into a ResultHolder.
 */
package BriveVo;

import org.json.JSONObject;

public interface ResponseParser {
    ResultHolder parse(JSONObject json, String contextKey);
}
