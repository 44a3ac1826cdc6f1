// Stand-in for the Mobile Ads SDK internal holder of the target a signal event's flags go to (not rebuilt: play-services-ads is not served; no ad ever fills, so no signal is ever generated).
package BriveVo;

/** Holds the target that receives a signal event's flags. */
public final class SignalFlagHolder {
    /** Receives the two flags of a signal event: occurred, then failed. */
    public interface Target {
        void derive(boolean occurred, boolean failed);
    }

    public Target delegate;
}
