package BriveVo;

/**
 * An empty AdRequestParams subtype that AppOpenAdImpl passes to the loader for each load.
 */
public final class AppOpenAdRequest extends AdRequestParams {
    public AppOpenAdRequest() {
    }
}
