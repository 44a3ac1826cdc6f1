// Stand-in for the Mobile Ads SDK internal supplier of the request configuration options (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class ConfigInputSupplier {
    public final RequestConfigOptions options = new RequestConfigOptions();

    public RequestConfigOptions zzb() {
        return options;
    }
}
