// Stand-in for the Mobile Ads SDK internal handler told when a JavaScript engine call has ended (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public interface CompletionHandler {
    void complete();
}
