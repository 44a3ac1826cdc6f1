package BriveVo;

/**
 * The empty per-format load parameters (an AdLoadParams) that AppOpenAdImpl passes to the loader for each load.
 */
public final class AppOpenAdRequest implements AdLoadParams {
    public AppOpenAdRequest() {
    }
}
