/*
 * Immutable pairing of a parse state, a JSON payload and a request status, with one shared FlagSet
 * instance held statically.
 */
package BriveVo;

import org.json.JSONObject;

public final class JsonRecord {
    public static final FlagSet DEFAULT_INSTANCE = new FlagSet(27);
    public final ParseState parseState;
    public final JSONObject payload;
    public final RequestStatus requestStatus;

    public JsonRecord(ParseState parseState, JSONObject location, RequestStatus requestStatus) {
        this.parseState = parseState;
        this.payload = location;
        this.requestStatus = requestStatus;
    }
}
