// Stand-in for the Mobile Ads SDK internal ad listener module (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Provides one load's listener sets to its components. */
public class ListenerModule {
    public final ListenerSetBuilder builder;

    public ListenerModule(ListenerSetBuilder builder) {
        this.builder = builder;
    }
}
