// Stand-in for the Mobile Ads SDK internal wrapper of an ad entry's configuration (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Holds the configuration it was built from. */
public final class ConfigWrapper {
    public final Object config;

    public ConfigWrapper(Object config) {
        this.config = config;
    }
}
