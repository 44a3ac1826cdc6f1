// Stand-in for the Mobile Ads SDK internal media clock of its bundled player (not rebuilt: the SDK is not served; no ad ever plays).
package BriveVo;

/** A playback clock: position (zzg), skipped-silence flag (zzh) and playback state (zzj). */
public interface ClockImpl {
    void setClockState(ClockState state);

    long zzg();

    boolean zzh();

    ClockState zzj();
}
