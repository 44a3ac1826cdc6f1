package BriveVo;

/** Told the intensity threshold an EEW setting was set to, to record the choice. */
public interface IntensitySettingListener {
    void saveIntensitySetting(float intensity);
}
