package BriveVo;

/**
 * A screen that can open the town picker.
 */
public interface LocationPickerHost {
    void showLocationPicker(String source);
}
