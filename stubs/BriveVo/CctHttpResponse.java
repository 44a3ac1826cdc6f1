// Stand-in for the datatransport CCT backend internal CctTransportBackend.HttpResponse (package-private in the served library): status, redirect target and back-off.
package BriveVo;

import java.net.URL;

public final class CctHttpResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    /** The trailing int is unused (kept from the copied call sites). */
    public CctHttpResponse(int code, URL redirectUrl, long nextRequestMillis, int unused) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
