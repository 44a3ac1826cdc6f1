// Stand-in for the Mobile Ads SDK internal supplier of the request configuration options (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class InputSupplier {
    public final ConfigOptions options = new ConfigOptions();

    public ConfigOptions zzb() {
        return options;
    }
}
