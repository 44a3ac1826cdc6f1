/*
 * Immutable pairing of a JSON object with the request status that accompanies it.
 */
package BriveVo;

import org.json.JSONObject;

public final class JsonWithSource {
    public final JSONObject json;
    public final RequestStatus source;

    public JsonWithSource(JSONObject json, RequestStatus source) {
        this.json = json;
        this.source = source;
    }
}
