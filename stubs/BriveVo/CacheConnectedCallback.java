// Stand-in for the Firebase Analytics connector's Crashlytics ("clx") event listener (not rebuilt: the connector library is not served; it keeps the last event seen).
package BriveVo;

public final class CacheConnectedCallback {
    public LoadOptions options;
    public String lastEvent;
}
