// Stand-in for the Mobile Ads SDK internal ad loader step function (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** The step that builds a load's task bundle (AppOpenAdLoader2.createAdLoader). */
public class LoaderStepFunction {
    public final int kind;
    public final AppOpenAdLoader2 loader;

    public LoaderStepFunction(int kind, AppOpenAdLoader2 loader) {
        this.kind = kind;
        this.loader = loader;
    }

    public AdTaskBundle apply(BaseAdRequestData request) {
        return loader.createAdLoader(request);
    }
}
