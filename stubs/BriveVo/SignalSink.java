// Stand-in for the Mobile Ads SDK internal sink of signal reports (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Takes finished signal reports for sending. */
public interface SignalSink {
    void submit(SignalBuilder report);
}
