// Stand-in for the datatransport CCT backend internal CctTransportBackend.HttpRequest (package-private in the served library): one upload request.
package BriveVo;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.net.URL;

public final class CctHttpRequest {
    public final Object url;
    public final Object body;
    public final Object apiKey;

    public CctHttpRequest(URL url, BatchedLogRequest body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
