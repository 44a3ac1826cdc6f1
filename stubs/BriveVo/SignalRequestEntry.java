// Stand-in for the Mobile Ads SDK internal entry of one adapter in its RTB signal collection (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/**
 * One adapter to collect a signal from: its key (the adapter class name, also the key of its
 * extras in the request), its configuration, whether several SDEs are collected and whether the
 * RTB adapter registry is used.
 */
public final class SignalRequestEntry {
    public final String key;
    public final Object signal;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public SignalRequestEntry(String key, Object signal, boolean firstFlag, boolean secondFlag) {
        this.key = key;
        this.signal = signal;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
