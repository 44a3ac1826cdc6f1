/*
 * Holds, in final fields, a resolved upload target: server URL, headers, endpoint type and the
 * resolution record, which is null when none was recorded.
 */
package BriveVo;

import java.util.Map;

public final class ServerUploadRequest {
    public final String serverUrl;
    public final Map headers;
    public final EndpointType endpointType;
    public final ResolutionRecord payloadSource;

    public ServerUploadRequest(String serverUrl, Map headers, EndpointType endpointType, ResolutionRecord payloadSource) {
        this.serverUrl = serverUrl;
        this.headers = headers;
        this.endpointType = endpointType;
        this.payloadSource = payloadSource;
    }
}
