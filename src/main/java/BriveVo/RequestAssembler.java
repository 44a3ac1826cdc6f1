package BriveVo;

import okhttp3.HttpUrl;

/**
 * Collects the parts of one service request that the parameter handlers (ErrorNotifier
 * subclasses) fill in from the call's arguments. Query parameters turn the relative URL into a URL
 * builder on the base URL the first time one is added.
 */
public final class RequestAssembler {
    public final HttpUrl baseUrl;
    /** The relative URL still to be resolved against baseUrl; null once urlBuilder took it over. */
    public String relativeUrl;
    public HttpUrl.Builder urlBuilder;

    public RequestAssembler(HttpUrl baseUrl, String relativeUrl) {
        this.baseUrl = baseUrl;
        this.relativeUrl = relativeUrl;
    }

    /** Adds name=value to the query; an encoded pair is added as it is, otherwise it is encoded. */
    public final void addQueryParam(String name, String value, boolean encoded) {
        if (relativeUrl != null) {
            // The first query parameter resolves the relative URL.
            urlBuilder = baseUrl.newBuilder(relativeUrl);
            if (urlBuilder == null) {
                throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + relativeUrl);
            }
            relativeUrl = null;
        }
        if (encoded) {
            urlBuilder.addEncodedQueryParameter(name, value);
        } else {
            urlBuilder.addQueryParameter(name, value);
        }
    }
}
