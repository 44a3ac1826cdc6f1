// Stand-in for the Mobile Ads SDK internal provider of the signal source id (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Supplies the id of the source that asks for signals. */
public interface SourceIdProvider extends ValueSource {
    String getSourceId();
}
