package BriveVo;

/** The back-press state of the EEW alert screen: when the first press of a pending pair came. */
public final class SampleInfo {
    /** SystemClock.elapsedRealtime of the first back press, or -1 when none is pending. */
    public long lastBackPressAt;
}
