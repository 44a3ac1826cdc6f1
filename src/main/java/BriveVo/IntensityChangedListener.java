package BriveVo;

/** Hears the intensity slider move to another level while dragging (label text and value). */
public interface IntensityChangedListener {
    void onIntensityChanged(String displayText, float value);
}
