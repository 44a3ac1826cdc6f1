// Stand-in for the Mobile Ads SDK internal copy of a request builder's native ad settings (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/**
 * The native ad settings of one ad request config: each AdRequestConfig2 wraps the builder's
 * settings in its own instance, so the config keeps what the builder held at build time.
 */
public final class Interpolator2 {
    public final Object settings;

    public Interpolator2(Object settings) {
        this.settings = settings;
    }
}
