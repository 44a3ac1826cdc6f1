/*
 * Builds AdRequest objects that all share one AdRequestBuilder, made once in the constructor, and
 * pairs it with each call's URL, request spec and response parser.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class AdRequestFactory {

    public final AdRequestBuilder factory;

    public AdRequestFactory(Context context, VersionInfoParcel versionInfo, String defaultUrl,
            ExperimentFlags experiments) {
        this.factory = new AdRequestBuilder(context, versionInfo, defaultUrl, experiments);
    }

    public AdRequest createRequest(String url, RequestSpec request, ResponseParser parser) {
        return new AdRequest(factory, url, request, parser);
    }
}
