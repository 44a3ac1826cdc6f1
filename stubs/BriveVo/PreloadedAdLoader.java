// Stand-in for the Mobile Ads SDK internal loader of a preloaded ad kept in an ad pool (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no pool entry is ever made).
package BriveVo;

public class PreloadedAdLoader {
    public final PreloadedAdComponent component = new PreloadedAdComponent();

    public PreloadedAdComponent component() {
        return component;
    }
}
