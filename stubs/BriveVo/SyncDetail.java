// Stand-in for a Mobile Ads SDK internal proto message, the detail part of SyncState (not rebuilt: the SDK is not served and its message schemas are not in the app, so no detail is ever parsed; SyncState keeps its field empty and hands out this default).
package BriveVo;

/** The detail message of SyncState; only its default instance is ever handed out. */
public final class SyncDetail {
    private static final SyncDetail DEFAULT_INSTANCE = new SyncDetail();

    public static SyncDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
