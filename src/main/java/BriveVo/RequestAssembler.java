package BriveVo;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.regex.Pattern;

/**
 * Collects the parts of one service request that the parameter handlers (ErrorNotifier
 * subclasses) fill in from the call's arguments. Query parameters turn the relative URL into a URL
 * builder on the base URL the first time one is added.
 */
public final class RequestAssembler {
    /** Upper-case hex digits for percent-encoding a path value ('é' becomes "%C3%A9"). */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /** A relative URL with a "." or ".." segment, plain or percent-encoded (%2e). */
    public static final Pattern DOT_SEGMENT_PATTERN = Pattern.compile("(.*/)?(\\.|%2e|%2E){1,2}(/.*)?");
    public final HttpUrl baseUrl;
    /** The relative URL still to be resolved against baseUrl; null once urlBuilder took it over. */
    public String relativeUrl;
    public HttpUrl.Builder urlBuilder;
    /** The request body a body parameter set, and the part builder of a multipart request (null otherwise). */
    public RequestBody body;
    public MultipartBody.Builder multipartBuilder;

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
