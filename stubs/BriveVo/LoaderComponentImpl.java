// Stand-in for the Mobile Ads SDK internal ad loader component (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** A loader component with the provider of its trace builder. */
public class LoaderComponentImpl implements LoaderComponent {
    public ValueSource traceBuilderProvider;
}
