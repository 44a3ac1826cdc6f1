// Stand-in for the Mobile Ads SDK internal standalone media clock of its bundled player (not rebuilt: the SDK is not served; no ad ever plays).
package BriveVo;

/** The clock used while no renderer supplies one: it holds a state and a position that never runs. */
public final class ClockHolder implements ClockImpl {
    public Object value;
    public long positionUs;

    @Override
    public void setClockState(ClockState state) {
        this.value = state;
    }

    @Override
    public long zzg() {
        return this.positionUs;
    }

    @Override
    public boolean zzh() {
        return false;
    }

    @Override
    public ClockState zzj() {
        return (ClockState) this.value;
    }
}
