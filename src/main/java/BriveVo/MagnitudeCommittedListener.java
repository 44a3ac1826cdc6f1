package BriveVo;

/** Hears the magnitude slider settle on a new value ("0" means all magnitudes). */
public interface MagnitudeCommittedListener {
    void onMagnitudeCommitted(String value);
}
