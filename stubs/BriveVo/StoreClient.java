// Stand-in for the client of a Google Play services API whose library is not served (not rebuilt: that library is not served; only the members called; nothing is ever sent to the service).
package BriveVo;

public class StoreClient {
    /** Marker for a value never set. */
    public static final Object defaultMarker = new Object();
    public final StoreClientConfig config;

    public StoreClient(StoreClientConfig config) {
        this.config = config;
    }
}
