package BriveVo;

/** Hears the magnitude slider move to another position while dragging (label text). */
public interface MagnitudeChangedListener {
    void onMagnitudeChanged(String displayText);
}
