// Stand-in for the Mobile Ads SDK internal request its JavaScript engine answers (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** One engine request: the shared builder, the request's url, its spec and the parser of the answer. */
public final class AdRequest {
    public final AdRequestBuilder factory;
    public final String url;
    public final RequestSpec spec;
    public final ResponseParser parser;

    public AdRequest(AdRequestBuilder factory, String url, RequestSpec spec, ResponseParser parser) {
        this.factory = factory;
        this.url = url;
        this.spec = spec;
        this.parser = parser;
    }
}
