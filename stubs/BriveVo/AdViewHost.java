// Stand-in for the Mobile Ads SDK internal ad WebView interface (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public interface AdViewHost {
    boolean needsNewWebView();

    void registerGmsg(String path, GmsgHandler handler);

    WebViewSetup zzP();

    void loadContent(String baseUrl, String html);

    void setOverlayActive(boolean active);

    /** The WebView's user-agent / host description. */
    String zzn();

    android.content.Context getContext();

    /** The version of the SDK the view runs. */
    com.google.android.gms.ads.internal.util.client.VersionInfoParcel zzs();

    /** The ad's WebView itself. */
    android.webkit.WebView zzD();

    /** Sends a named event with its values to the view's script. */
    void sendEvent(String name, java.util.Map values);

    /** The tracker told where the view sits on screen. */
    AdPositionTracker getPositionTracker();

    /** Gets the view ready before the ad is rendered into it (when the ad config asks for that). */
    void prepareForRender();

    /** Lets go of the view once the ad has been rendered. */
    void releaseView();

    /** Pauses the view (its script and media). */
    void onPause();

    /** Tears the view down once it has left its container. */
    void destroy();

    /** Calls the named function of the view's script with the JSON as its argument (the active-view update). */
    void dispatch(org.json.JSONObject payload, String function);

    /** Sends the JSON to the view's script as the named event (a video event). */
    void dispatchEvent(org.json.JSONObject payload, String event);
}
