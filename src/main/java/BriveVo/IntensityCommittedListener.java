package BriveVo;

/** Hears the intensity slider settle on a new level when the gesture ends. */
public interface IntensityCommittedListener {
    void onIntensityCommitted(float value);
}
