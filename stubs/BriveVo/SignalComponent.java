// Stand-in for the Mobile Ads SDK internal signal component of an ad loader (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** A loader's signal source together with the provider of its per-load report context (AdContext). */
public abstract class SignalComponent implements SignalSource {
    public ComponentProvider contextProvider;
}
