/*
 * Immutable bundle of a request status, a JSON object, a message and the signal builder it came
 * from, stored exactly as passed.
 */
package BriveVo;

import org.json.JSONObject;

public final class JsonEnvelope {
    public final RequestStatus status;
    public final JSONObject json;
    public final String message;
    public final SignalBuilder source;

    public JsonEnvelope(RequestStatus requestStatus, JSONObject location, String message, SignalBuilder signalBuilder) {
        this.status = requestStatus;
        this.json = location;
        this.message = message;
        this.source = signalBuilder;
    }
}
