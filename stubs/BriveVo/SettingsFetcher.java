// Stand-in for the Firebase Crashlytics internal DefaultSettingsSpiCall (package-private in the served library): where settings would be fetched from.
package BriveVo;

import com.google.firebase.crashlytics.internal.network.HttpRequestFactory;

public final class SettingsFetcher {
    public final String url;
    public final HttpRequestFactory requestFactory;

    public SettingsFetcher(String url, HttpRequestFactory requestFactory) {
        this.url = url;
        this.requestFactory = requestFactory;
    }
}
